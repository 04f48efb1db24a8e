/*
 * Profile fields, each nullable, so a partial reply parses with the rest left null.
 */
package com.telrovik.multiplussuperkartica.data.api.response

data class ProfileResponse(val firstName: String?, val lastName: String?, val email: String?, val cardNumber: String?)
