/*
 * Checks the Retrofit interfaces LoginApi, MemberApi, MyProfileApi, ProgressiveRewardsApi and
 * LoyaltyAnalyticsApi against MockWebServer: the method, path, query, headers and body of each
 * call, and how JSON replies parse into the response classes. Constructing the test points
 * AppConstant.API_BASE at the server root before any ApiClient.create runs. sent queues one reply
 * per call and then takes exactly one request, so calls and replies stay paired in order. The last
 * test covers HTTP errors: calls that return a bare body throw HttpException, while calls that
 * return a Response hand back the status code and a null body.
 */
package com.telrovik.multiplussuperkartica.data.api

import com.telrovik.multiplussuperkartica.data.api.request.*
import com.telrovik.multiplussuperkartica.data.api.response.*
import com.telrovik.multiplussuperkartica.domain.models.ChangePasswordRequest
import com.telrovik.multiplussuperkartica.util.AppConstant
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException

/** The loyalty backend is OkHttp's MockWebServer on localhost. */
class ApiClientTest {
    /**
     * JUnit 4 creates a new instance for each test, so every test gets a fresh server, and
     * API_BASE is set before any create call builds on it.
     */
    private val server = MockWebServer().also { AppConstant.API_BASE = it.url("/").toString() }
    /**
     * Prefix every interface path carries on top of the server root.
     */
    private val base = "/LoyaltyInterface"
    /**
     * Header lines in "Name: value" form; sent splits each one at ": ", so a value containing that
     * separator would be cut off there.
     */
    private val auth = arrayOf("Authorization: Basic a", "token: t", "loyaltyId: 5")

    /**
     * The server a test created is shut down after that test.
     */
    @After
    fun stopServer() = server.shutdown()

    /** Makes [call] against a server that answers [reply], checks the request line, [headers] and body that arrived, and returns the result. */
    private fun <R> sent(request: String, vararg headers: String, body: String = "", reply: String = "{}", call: suspend () -> R): R {
        // The server hands out queued replies in order, one per incoming request.
        server.enqueue(MockResponse().setBody(reply))
        // runBlocking lets the suspend API methods run inside a plain JUnit test.
        val result = runBlocking { call() }
        // takeRequest waits for the request this call made; if the call sent none, the test would
        // wait here without end.
        val recorded = server.takeRequest()
        // The recorded path includes the query string, so the query parameters and their order are
        // checked too.
        assertEquals(request, "${recorded.method} ${recorded.path}")
        // Only the listed headers are checked, and extra headers on the request pass; the header
        // name doubles as the failure message.
        headers.map { it.split(": ") }.forEach { (name, value) -> assertEquals(name, value, recorded.getHeader(name)) }
        // The expected body defaults to empty, so calls that give no body argument must send
        // nothing at all.
        assertEquals(body, recorded.body.readUtf8())
        return result
    }

    @Test
    fun loginApi() {
        val api = ApiClient.create(LoginApi::class.java)
        // Credentials arrive as username and password headers, and loyaltyId 5 and the form body
        // rememberMe=true arrive although the call passes neither.
        val login = sent("POST $base/MemberServices/login", "username: 1234", "password: pw", "Authorization: Basic a", "loyaltyId: 5",
            body = "rememberMe=true", reply = """{"token":"t","memberId":7}""") { api.getToken("1234", "pw", "Basic a") }
        assertEquals(LoginResponse("t", 7), login.body())
        // With only the auth header given, the path asks for questionnaire 207; the next overload
        // takes the id and a loyaltyId, and its 3 replaces the 5 seen elsewhere.
        val questionnaire = sent("GET $base/QuestionnaireServices/questionnaires/207", "Authorization: Basic a",
            reply = """{"id":207,"questions":["q"]}""") { api.getQuestionnaire("Basic a") }
        assertEquals(QuestionnaireResponse(207, listOf("q")), questionnaire.body())
        sent("GET $base/QuestionnaireServices/questionnaires/12", "loyaltyId: 3") { api.getQuestionnaire(12, "Basic a", 3) }
        // An empty reply body still yields a successful Response.
        assertTrue(sent("POST $base/MemberServices/logOut", "Authorization: Basic a", reply = "") { api.logout("Basic a") }.isSuccessful)
        // Request objects go out as Gson JSON, with the fields in declaration order.
        sent("POST $base/MemberServices/members", "Authorization: Basic a", body = """{"cardNumber":"1234","password":"pw","email":"e@x"}""") {
            api.registerUser(RegisterRequest("1234", "pw", "e@x"), "Basic a")
        }
    }

    @Test
    fun memberApi() {
        val api = ApiClient.create(MemberApi::class.java)
        // loyaltyId 5 arrives although it is not passed; the remaining MemberApi calls are checked
        // only for their method, path and body.
        sent("PUT $base/MemberServices/members/7/mainMember", "loyaltyId: 5") { api.createMainFamilyMemberRequest(7) }
        sent("POST $base/RequestServices/requests/3") { api.confirmRequest(3) }
        sent("POST $base/AccountServices/accounts", body = """{"cardNumber":"1234"}""") { api.createRequest(CreateFamilyRequest("1234")) }
        sent("DELETE $base/AccountServices/accounts/7") { api.deleteMember(7) }
        // deleteRequest sends PUT to the same path that confirmRequest POSTs to, and rejecting
        // uses its own reject path.
        sent("PUT $base/RequestServices/requests/3") { api.deleteRequest(3) }
        val members = sent("GET $base/AccountServices/accounts", reply = """{"members":[{"firstName":"Ana"}]}""") { api.getMemberInformation() }
        // Fields absent from the reply parse as null, as the expected ProfileResponse shows.
        assertEquals(MemberResponse(listOf(ProfileResponse("Ana", null, null, null))), members.body())
        sent("POST $base/RequestServices/requests/3/reject") { api.rejectRequest(3) }
        assertEquals(listOf(3), sent("GET $base/MemberServices/members/7/request", reply = """{"requestIds":[3]}""") { api.getMemberRequests(7) }.body()?.requestIds)
    }

    @Test
    fun myProfileApi() {
        val api = ApiClient.create(MyProfileApi::class.java)
        // Spreading auth into sent's vararg checks the Authorization, token and loyaltyId headers
        // together.
        assertEquals(listOf("a"), sent("GET $base/MemberServices/members/7/answers", *auth, reply = """{"answers":["a"]}""") {
            api.getAnswers("Basic a", "t", memberId = 7) }.body()?.answers)
        assertEquals("e@x", sent("GET $base/MemberServices/members/7/basic", *auth, reply = """{"email":"e@x"}""") {
            api.getProfile("Basic a", "t", memberId = 7) }.body()?.email)
        sent("PUT $base/MemberServices/members/7", *auth, body = """{"firstName":"Ana","lastName":"B","email":"e@x"}""") {
            api.updateProfile("Basic a", token = "t", memberId = 7, updateProfileRequest = UpdateProfileRequest("Ana", "B", "e@x"))
        }
        // The online and offline otp calls take no memberId, and their paths differ only in the
        // last segment.
        assertEquals(OtpResponse("1"), sent("GET $base/MemberServices/member/otp/online", *auth, reply = """{"otp":"1"}""") { api.getOtp("Basic a", "t") }.body())
        sent("GET $base/MemberServices/member/otp/offline", *auth) { api.getOtpOffline("Basic a", "t") }
        sent("PUT $base/MemberServices/members/7/password", *auth, body = """{"oldPassword":"o","newPassword":"n"}""") {
            api.changePassword("Basic a", token = "t", memberId = 7, changePasswordRequest = ChangePasswordRequest("o", "n"))
        }
        // suspendAccount is form-encoded: the space in the reason arrives as %20, and only
        // loyaltyId is checked among the headers.
        sent("POST $base/MemberServices/members/suspend", "loyaltyId: 5", body = "memberId=7&reason=moved%20away", reply = "") {
            api.suspendAccount(memberId = 7, reason = "moved away")
        }
        // The config call is checked with no headers at all.
        assertEquals(ConfigResponse(true), sent("GET $base/ConfigServices/config", reply = """{"testingModeAllowed":true}""") { api.isTestingModeAllowed() }.body())
    }

    @Test
    fun progressiveRewardsApi() {
        val api = ApiClient.create(ProgressiveRewardsApi::class.java)
        assertEquals(listOf(4), sent("GET $base/ChallengeServices/circleChallenges", "loyaltyId: 5", reply = """{"challengeIds":[4]}""") {
            api.getCircleChallenges() }.body()?.challengeIds)
        assertEquals(12.5, sent("GET $base/AccountServices/accounts/balance", reply = """{"balance":12.5}""") { api.getAccountsBalance() }.body()?.balance)
        // The JSON integer 3 reads as 3.0 because savings is a Double.
        assertEquals(3.0, sent("GET $base/AccountServices/accounts/analytics", reply = """{"savings":3}""") { api.getSavings() }.body()?.savings)
        // getBalance puts the challenge id in the query string, not in the path.
        sent("GET $base/ChallengeServices/challenges/balance?id=4") { api.getBalance(4) }
        // null filters are left out, paging defaults go in
        val transactions = sent("GET $base/TransactionServices/transactions?showPageNumber=1&showItemsOnPage=15", "showPaymentModule: true",
            reply = """{"transactions":[{"transactionId":9,"partnerId":2,"archiveDocumentId":"d","amount":4.5}]}""") { api.getTransactions() }
        // getTransactions returns the parsed body itself rather than a Response, so an error
        // status throws, as the last test shows.
        assertEquals(TransactionsResponse(listOf(TransactionsResponse.Transaction(9, 2, "d", 4.5))), transactions)
        sent("GET $base/TransactionServices/transactions?showPageNumber=2&partnerId=2&showItemsOnPage=15") { api.getTransactions(showPageNumber = 2, partnerId = 2) }
        // The reply comes back as a raw body that is read as text here, and the request must carry
        // Accept for application/pdf.
        val pdf = sent("GET $base/TransactionServices/partner/2/archiveDocument/d/pdf", "Accept: application/pdf", reply = "%PDF") { api.downloadPdf(2, "d") }
        assertEquals("%PDF", pdf.body()?.string())
    }

    @Test
    fun loyaltyAnalyticsApi() {
        val api = ApiClient.create(LoyaltyAnalyticsApi::class.java)
        // Only the named body is passed, yet loyaltyId 5 arrives; the last test passes that 5
        // positionally instead.
        sent("POST $base/LoyaltyAnalyticsServices/log", "loyaltyId: 5", body = """{"action":"open","memberId":7}""", reply = "") {
            api.sendLog(loyaltyAnalyticsRequest = LoyaltyAnalyticsRequest("open", 7))
        }
    }

    @Test
    fun errorRepliesThrowUnlessTheCallReturnsAResponse() {
        // Two 500 replies are queued, one for each of the two calls that throw, and they are used
        // in order.
        repeat(2) { server.enqueue(MockResponse().setResponseCode(500)) }
        // runCatching captures the HttpException so that its status code can be read.
        assertEquals(500, (runCatching { runBlocking { ApiClient.create(ProgressiveRewardsApi::class.java).getTransactions() } }.exceptionOrNull() as HttpException).code())
        assertTrue(runCatching { runBlocking { ApiClient.create(LoyaltyAnalyticsApi::class.java).sendLog(5, LoyaltyAnalyticsRequest("open", null)) } }.exceptionOrNull() is HttpException)

        // The 401 reply has a body, yet the Response call does not throw: the code is readable and
        // body() is null, because a failed reply's body is not parsed.
        server.enqueue(MockResponse().setResponseCode(401).setBody("{}"))
        val profile = runBlocking { ApiClient.create(MyProfileApi::class.java).getProfile("Basic a", "t", memberId = 7) }
        assertEquals(401, profile.code())
        assertNull(profile.body())
    }
}
