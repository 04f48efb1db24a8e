/*
 * Posts one LoyaltyAnalyticsRequest as the body of a log call. There is no Response wrapper, so
 * Retrofit throws HttpException on a non-2xx status.
 */
package com.telrovik.multiplussuperkartica.data.api

import com.telrovik.multiplussuperkartica.data.api.request.LoyaltyAnalyticsRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LoyaltyAnalyticsApi {
    @POST("LoyaltyInterface/LoyaltyAnalyticsServices/log")
    suspend fun sendLog(
        @Header("loyaltyId") loyaltyId: Int = 5,
        @Body loyaltyAnalyticsRequest: LoyaltyAnalyticsRequest
    )
}
