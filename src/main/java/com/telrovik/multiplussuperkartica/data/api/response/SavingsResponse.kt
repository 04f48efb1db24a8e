/*
 * Savings amount as a Double, so a JSON integer such as 3 reads as 3.0.
 */
package com.telrovik.multiplussuperkartica.data.api.response

data class SavingsResponse(val savings: Double?)
