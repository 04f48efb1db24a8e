/*
 * Declares Retrofit calls for challenge data, account balances and savings, paged transactions and
 * archived PDF documents. Each call sends a loyaltyId header that defaults to 5. All except
 * getTransactions return a Response, while getTransactions returns the parsed body directly, so a
 * non-2xx status there throws HttpException instead.
 */
package com.telrovik.multiplussuperkartica.data.api

import com.telrovik.multiplussuperkartica.data.api.response.AccountsBalanceResponse
import com.telrovik.multiplussuperkartica.data.api.response.BalanceResponse
import com.telrovik.multiplussuperkartica.data.api.response.CircleChallengesResponse
import com.telrovik.multiplussuperkartica.data.api.response.SavingsResponse
import com.telrovik.multiplussuperkartica.data.api.response.TransactionsResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface ProgressiveRewardsApi {
    @GET("LoyaltyInterface/ChallengeServices/circleChallenges")
    suspend fun getCircleChallenges(
        @Header("loyaltyId") loyaltyId: Int = 5
    ) : Response<CircleChallengesResponse>

    @GET("LoyaltyInterface/AccountServices/accounts/balance")
    suspend fun getAccountsBalance(
        @Header("loyaltyId") loyaltyId: Int = 5
    ) : Response<AccountsBalanceResponse>

    @GET("LoyaltyInterface/AccountServices/accounts/analytics")
    suspend fun getSavings(
        @Header("loyaltyId") loyaltyId: Int = 5
    ) : Response<SavingsResponse>

    @GET("LoyaltyInterface/ChallengeServices/challenges/balance")
    suspend fun getBalance(
        @Query("id") id: Int,
        @Header("loyaltyId") loyaltyId: Int = 5
    ) : Response<BalanceResponse>

    /**
     * Null query arguments are left out of the URL, so by default only showPageNumber=1 and
     * showItemsOnPage=15 are sent. For example, getTransactions(showPageNumber = 2, partnerId = 7)
     * yields showPageNumber=2&partnerId=7&showItemsOnPage=15. showPaymentModule goes out as the
     * header text true.
     */
    @GET("LoyaltyInterface/TransactionServices/transactions")
    suspend fun getTransactions(
        @Query("transactionId") transactionId: Long? = null,
        @Query("showPageNumber") showPageNumber: Int = 1,
        @Query("transactionDateFrom") transactionDateFrom: String? = null,
        @Query("transactionDateTo") transactionDateTo: String? = null,
        @Query("partnerId") partnerId: Int? = null,
        @Query("showItemsOnPage") showItemsOnPage: Int = 15,
        @Header("loyaltyId") loyaltyId: Int = 5,
        @Header("showPaymentModule") showPaymentModule: Boolean = true
    ): TransactionsResponse

    @GET("LoyaltyInterface/TransactionServices/partner/{partnerId}/archiveDocument/{archiveDocumentId}/pdf")
    @Streaming
    suspend fun downloadPdf(
        @Path("partnerId") partnerId: Long,
        @Path("archiveDocumentId") archiveDocumentId: String,
        @Header("loyaltyId") loyaltyId: Int = 5,
        @Header("Accept") accept: String = "application/pdf"
    ): Response<ResponseBody>
}
