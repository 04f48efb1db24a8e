/*
 * Parsed balance reply; balance stays null when the JSON lacks that field.
 */
package com.telrovik.multiplussuperkartica.data.api.response

data class AccountsBalanceResponse(val balance: Double?)
