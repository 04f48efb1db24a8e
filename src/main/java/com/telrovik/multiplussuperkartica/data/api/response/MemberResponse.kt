/*
 * Member list reply; each entry is parsed as a ProfileResponse.
 */
package com.telrovik.multiplussuperkartica.data.api.response

data class MemberResponse(val members: List<ProfileResponse>?)
