/*
 * Reply with one balance amount, null when the JSON leaves it out.
 */
package com.telrovik.multiplussuperkartica.data.api.response

data class BalanceResponse(val balance: Double?)
