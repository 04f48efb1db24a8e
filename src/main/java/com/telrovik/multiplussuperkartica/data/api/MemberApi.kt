/*
 * Declares Retrofit calls on member accounts and on requests: reading accounts and a member's
 * requests, posting a new account entry, deleting one by member id, a PUT to a member's mainMember
 * path, and confirming, rejecting or deleting a request by id. Every method sends a loyaltyId
 * header that defaults to 5. Each returns a Response, so a failed status must be read from
 * isSuccessful rather than caught.
 */
package com.telrovik.multiplussuperkartica.data.api

import com.telrovik.multiplussuperkartica.data.api.request.CreateFamilyRequest
import com.telrovik.multiplussuperkartica.data.api.response.EmptyResponse
import com.telrovik.multiplussuperkartica.data.api.response.MemberResponse
import com.telrovik.multiplussuperkartica.data.api.response.RequestsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MemberApi {
    @PUT("LoyaltyInterface/MemberServices/members/{memberId}/mainMember")
    suspend fun createMainFamilyMemberRequest(
        @Path("memberId") memberId: Int,
        @Header("loyaltyId") loyaltyId: Int = 5,
        ) : Response<EmptyResponse>

    /**
     * Shares its path with deleteRequest, and the two are told apart only by the verb: POST here
     * and PUT there. Swapping the annotations would swap the calls.
     */
    @POST("LoyaltyInterface/RequestServices/requests/{requestId}")
    suspend fun confirmRequest(
        @Path("requestId") requestId : Int,
        @Header("loyaltyId") loyaltyId: Int = 5,
    ) : Response<EmptyResponse>

    @POST("LoyaltyInterface/AccountServices/accounts")
    suspend fun createRequest(
        @Body body: CreateFamilyRequest,
        @Header("loyaltyId") loyaltyId: Int = 5,
    ) : Response<EmptyResponse>

    /**
     * Deletes by member id on the same accounts collection that createRequest posts to and
     * getMemberInformation reads.
     */
    @DELETE("LoyaltyInterface/AccountServices/accounts/{memberId}")
    suspend fun deleteMember(
        @Path("memberId") memberId : Int,
        @Header("loyaltyId") loyaltyId: Int = 5,
    ) : Response<EmptyResponse>

    @PUT("LoyaltyInterface/RequestServices/requests/{requestId}")
    suspend fun deleteRequest(
        @Path("requestId") requestId : Int,
        @Header("loyaltyId") loyaltyId: Int = 5,
    ) : Response<EmptyResponse>

    @GET("LoyaltyInterface/AccountServices/accounts")
    suspend fun getMemberInformation(
        @Header("loyaltyId") loyaltyId: Int = 5
    ) : Response<MemberResponse>

    @POST("LoyaltyInterface/RequestServices/requests/{requestId}/reject")
    suspend fun rejectRequest(
        @Path("requestId") requestId : Int,
        @Header("loyaltyId") loyaltyId: Int = 5,
    ) : Response<EmptyResponse>

    @GET("LoyaltyInterface/MemberServices/members/{memberId}/request")
    suspend fun getMemberRequests(
        @Path("memberId") memberId : Int,
        @Header("loyaltyId") loyaltyId: Int = 5,
    ) : Response<RequestsResponse>
}
