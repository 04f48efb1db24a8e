/*
 * Body carrying one card number, sent as a JSON object.
 */
package com.telrovik.multiplussuperkartica.data.api.request

data class CreateFamilyRequest(val cardNumber: String)
