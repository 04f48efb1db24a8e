/*
 * Registration body: card number, password and email, sent as one JSON object.
 */
package com.telrovik.multiplussuperkartica.data.api.request

data class RegisterRequest(val cardNumber: String, val password: String, val email: String)
