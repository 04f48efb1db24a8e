/*
 * Holds the otp value as a string, null when the reply lacks it.
 */
package com.telrovik.multiplussuperkartica.data.api.response

data class OtpResponse(val otp: String?)
