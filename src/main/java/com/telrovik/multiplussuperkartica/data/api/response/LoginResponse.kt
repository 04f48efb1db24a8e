/*
 * Login reply: a token and a member id, each null when absent.
 */
package com.telrovik.multiplussuperkartica.data.api.response

data class LoginResponse(val token: String?, val memberId: Int?)
