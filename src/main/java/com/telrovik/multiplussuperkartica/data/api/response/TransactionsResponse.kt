/*
 * Transaction list reply; each nested entry holds two ids, an archive document id and an amount.
 */
package com.telrovik.multiplussuperkartica.data.api.response

data class TransactionsResponse(val transactions: List<Transaction>?) {
    data class Transaction(val transactionId: Long?, val partnerId: Long?, val archiveDocumentId: String?, val amount: Double?)
}
