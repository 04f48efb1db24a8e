/*
 * Declares Retrofit calls for a member's own profile: reading answers and basic data, updating the
 * profile and password, calling the otp online and offline endpoints, suspending the account and
 * reading the config. Most calls send both an Authorization header and a token header supplied by
 * the caller, while suspendAccount and isTestingModeAllowed send only loyaltyId. Each returns a
 * Response, so a non-2xx status shows as isSuccessful false.
 */
package com.telrovik.multiplussuperkartica.data.api

import com.telrovik.multiplussuperkartica.data.api.request.UpdateProfileRequest
import com.telrovik.multiplussuperkartica.data.api.response.AnswersResponse
import com.telrovik.multiplussuperkartica.data.api.response.ConfigResponse
import com.telrovik.multiplussuperkartica.data.api.response.EmptyResponse
import com.telrovik.multiplussuperkartica.data.api.response.LoginResponse
import com.telrovik.multiplussuperkartica.data.api.response.OtpResponse
import com.telrovik.multiplussuperkartica.data.api.response.ProfileResponse
import com.telrovik.multiplussuperkartica.domain.models.ChangePasswordRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MyProfileApi {

    /**
     * loyaltyId has a default but comes before the required memberId. Kotlin callers must
     * therefore pass memberId by name, or pass loyaltyId explicitly, to call this method.
     */
    @GET("LoyaltyInterface/MemberServices/members/{memberId}/answers")
    suspend fun getAnswers(
        @Header("Authorization") authorization: String,
        @Header("token") token: String,
        @Header("loyaltyId") loyaltyId: Int = 5,
        @Path("memberId") memberId: Int
    ) : Response<AnswersResponse>

    @GET("LoyaltyInterface/MemberServices/members/{memberId}/basic")
    suspend fun getProfile(
        @Header("Authorization") authorization: String,
        @Header("token") token: String,
        @Header("loyaltyId") loyaltyId: Int = 5,
        @Path("memberId") memberId: Int
    ) : Response<ProfileResponse>

    /**
     * The parameter order differs from getProfile, because loyaltyId comes before token. A
     * positional call copied from the read methods would put the token String into the Int
     * loyaltyId slot and fail to compile.
     */
    @PUT("LoyaltyInterface/MemberServices/members/{memberId}")
    suspend fun updateProfile(
        @Header("Authorization") credentials: String,
        @Header("loyaltyId") loyaltyId: Int = 5,
        @Header("token") token: String,
        @Path("memberId") memberId: Int,
        @Body updateProfileRequest: UpdateProfileRequest
    ) : Response<EmptyResponse>

    @GET("LoyaltyInterface/MemberServices/member/otp/online")
    suspend fun getOtp(
        @Header("Authorization") authorization: String,
        @Header("token") token: String,
        @Header("loyaltyId") loyaltyId: Int = 5,
        ): Response<OtpResponse>

    @GET("LoyaltyInterface/MemberServices/member/otp/offline")
    suspend fun getOtpOffline(
        @Header("Authorization") authorization: String,
        @Header("token") token: String,
        @Header("loyaltyId") loyaltyId: Int = 5,
        ): Response<OtpResponse>

    @PUT("LoyaltyInterface/MemberServices/members/{memberId}/password")
    suspend fun changePassword(
        @Header("Authorization") credentials: String,
        @Header("loyaltyId") loyaltyId: Int = 5,
        @Header("token") token: String,
        @Path("memberId") memberId: Int,
        @Body changePasswordRequest: ChangePasswordRequest
    ) : Response<LoginResponse>

    /**
     * Sent as form fields rather than headers or a JSON body. Retrofit URL-encodes memberId and
     * reason, so reason may hold free text.
     */
    @FormUrlEncoded
    @POST("LoyaltyInterface/MemberServices/members/suspend")
    suspend fun suspendAccount(
        @Header("loyaltyId") loyaltyId: Int = 5,
        @Field("memberId") memberId: Int,
        @Field("reason") reason: String
    ) : Response<Unit>

    @GET("LoyaltyInterface/ConfigServices/config")
    suspend fun isTestingModeAllowed(
        @Header("loyaltyId") loyaltyId: Int = 5,
    ) : Response<ConfigResponse>
}
