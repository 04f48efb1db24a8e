/*
 * Profile update body; all three fields are required and non-null.
 */
package com.telrovik.multiplussuperkartica.data.api.request

data class UpdateProfileRequest(val firstName: String, val lastName: String, val email: String)
