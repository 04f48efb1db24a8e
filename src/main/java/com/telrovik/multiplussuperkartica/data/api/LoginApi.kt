/*
 * Declares the Retrofit endpoints for sign-in, sign-out, registration and questionnaires. Each
 * suspend call returns a raw Response, so a non-2xx status shows up as isSuccessful false rather
 * than as an exception. Every method sends a loyaltyId header that defaults to 5.
 */
package com.telrovik.multiplussuperkartica.data.api

import com.telrovik.multiplussuperkartica.data.api.request.RegisterRequest
import com.telrovik.multiplussuperkartica.data.api.response.LoginResponse
import com.telrovik.multiplussuperkartica.data.api.response.QuestionnaireResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface LoginApi {
    @FormUrlEncoded
    @POST("LoyaltyInterface/MemberServices/login")
    suspend fun getToken(
        @Header("username") cardNumber: String,
        @Header("password") password: String,
        @Header("Authorization") credentials: String,
        @Header("loyaltyId") loyaltyId: Int = 5,
        @Field("rememberMe") rememberMe: Boolean = true
    ) : Response<LoginResponse>

    /**
     * This overload fixes questionnaire id 207 in the path. The overload below takes the id as its
     * first Int argument and is chosen when one is passed.
     */
    @GET("LoyaltyInterface/QuestionnaireServices/questionnaires/207")
    suspend fun getQuestionnaire(
        @Header("Authorization") authorization: String,
        @Header("loyaltyId") loyaltyId: Int = 5
    ) : Response<QuestionnaireResponse>

    @GET("LoyaltyInterface/QuestionnaireServices/questionnaires/{questionnaireId}")
    suspend fun getQuestionnaire(
        @Path("questionnaireId") questionnaireId: Int,
        @Header("Authorization") authorization: String,
        @Header("loyaltyId") loyaltyId: Int = 5
    ) : Response<QuestionnaireResponse>

    @POST("LoyaltyInterface/MemberServices/logOut")
    suspend fun logout(
        @Header("Authorization") authorization: String,
        @Header("loyaltyId") loyaltyId: Int = 5,
        ) : Response<Unit>

    @POST("LoyaltyInterface/MemberServices/members")
    suspend fun registerUser(
        @Body body: RegisterRequest,
        @Header("Authorization") authorization: String,
        @Header("loyaltyId") loyaltyId: Int = 5,
        ) : Response<LoginResponse>
}
