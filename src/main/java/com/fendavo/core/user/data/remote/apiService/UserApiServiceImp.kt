/*
 * Implements UserApiService on top of one injected Ktor HttpClient. Each method builds its URL by
 * joining one of three BuildKonfig bases (K8_URL, PW_BASE_URL or BASE_URL) with a fixed path, then
 * sends a GET, PUT or POST. Methods that take an accessToken add an Authorization header of the
 * form "Bearer <token>", while getAllCohorts, updateCohort, users and isUserExisting send no
 * credential header. Request objects are passed to setBody, so how they are encoded depends on the
 * serialization installed on httpClient. Responses are returned unread and their status is not
 * checked here, so error statuses reach the caller as ordinary responses unless the client is
 * configured to throw on them.
 */
package com.fendavo.core.user.data.remote.apiService

import com.fendavo.BuildKonfig
import com.fendavo.core.user.data.remote.request.CheckUserExistingRequest
import com.fendavo.core.user.data.remote.request.DeactivateAccountRequest
import com.fendavo.core.user.data.remote.request.GetOtpForAccountDeleteRequest
import com.fendavo.core.user.data.remote.request.UpdateCohortRequest
import com.fendavo.core.user.data.remote.request.UpdateProfileRequest
import com.fendavo.core.user.data.remote.request.UsersRequest
import com.fendavo.core.user.data.remote.request.VerifyOtpForAccountDeletionRequest

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders

class UserApiServiceImp(val httpClient: HttpClient) : UserApiService {

    /**
     * Public endpoint on the K8_URL base, sent with no header and no body.
     */
    override suspend fun getAllCohorts(): HttpResponse {
        val response = httpClient.get {
            url(BuildKonfig.K8_URL + "/v1/public/cohort")
        }
        return response
    }

    override suspend fun updateProfile(
        accessToken: String,
        updateProfileRequest: UpdateProfileRequest
    ): HttpResponse {
        val response = httpClient.put {
            url(BuildKonfig.K8_URL + "/v1/user/profile")
            headers {
                // For example, a token "abc" produces the header value "Bearer abc". The same
                // header pattern is repeated in each method that takes a token.
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
            setBody(updateProfileRequest)
        }
        return response
    }

    override suspend fun updateCohort(updateCohortRequest: UpdateCohortRequest): HttpResponse {
        val response = httpClient.put {
            // Sent as a PUT with no Authorization header, so the server can only identify the user
            // from the body or from headers set as client defaults.
            url(BuildKonfig.PW_BASE_URL + "/v1/users/update-cohort")
            setBody(updateCohortRequest)
        }
        return response
    }

    override suspend fun users(usersRequest: UsersRequest): HttpResponse {
        // Uses PUT rather than GET on /v1/users, with the whole UsersRequest as the body.
        val response = httpClient.put {
            url(BuildKonfig.PW_BASE_URL + "/v1/users")
            setBody(usersRequest)
        }
        return response
    }

    override suspend fun getPwUserSelfProfile(accessToken: String): HttpResponse {
        val response = httpClient.get {
            url(BuildKonfig.PW_BASE_URL + "/v1/users/self")
            headers {
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
        }
        return response
    }

    override suspend fun getPrivateProfile(accessToken: String): HttpResponse {
        // Returns the built request's response directly, which behaves the same as the
        // local-variable style used in the other methods.
        return httpClient.get {
            url(BuildKonfig.BASE_URL + "/v1/profile/my")
            headers {
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
        }
    }

    override suspend fun getReferralDetails(accessToken: String): HttpResponse {
        val response = httpClient.get {
            url(BuildKonfig.BASE_URL + "/v1/referral/rewards")
            headers {
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
        }
        return response
    }

    override suspend fun logout(accessToken: String): HttpResponse {
        val response = httpClient.post {
            url(BuildKonfig.PW_BASE_URL + "/v1/oauth/logout")
            headers {
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
        }
        return response
    }

    override suspend fun getOtpForAccountDeletion(
        getOtpBody: GetOtpForAccountDeleteRequest,
        accessToken: String,
        isFourDigitOtp: Boolean
    ): HttpResponse {
        val response = httpClient.post {
            // Shares the PW_BASE_URL base with verifyOtpForAccountDeletion, so both deletion OTP
            // steps target the same host.
            url(BuildKonfig.PW_BASE_URL + "/v3/otp")
            setBody(getOtpBody)
            headers {
                append(HttpHeaders.Authorization, "Bearer $accessToken")
                // The digit-length flag goes as a custom header, not in the body. Boolean.toString
                // turns it into the text "true" or "false".
                append("isFourDigitOtp", isFourDigitOtp.toString())
            }
        }
        return response
    }

    override suspend fun verifyOtpForAccountDeletion(
        verifyOtp: VerifyOtpForAccountDeletionRequest,
        accessToken: String
    ): HttpResponse {
        val response = httpClient.post {
            url(BuildKonfig.PW_BASE_URL + "/v3/otp/verify")
            setBody(verifyOtp)
            headers {
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
        }
        return response
    }

    override suspend fun deactivateAccount(
        deactivateAccountRequest: DeactivateAccountRequest,
        accessToken: String
    ): HttpResponse {
        val response = httpClient.post {
            // Unlike the two OTP steps, deactivation goes to BASE_URL. Nothing here connects this
            // call to an earlier OTP verification, so any such link must come from the server or
            // the caller.
            url(BuildKonfig.BASE_URL + "/v1/deactivate/user")
            setBody(deactivateAccountRequest)
            headers {
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
        }
        return response
    }

    override suspend fun isUserExisting(checkUserExistingRequest: CheckUserExistingRequest): HttpResponse {
        val response = httpClient.post {
            // Sent without an Authorization header to a public path. The response body is passed
            // back to the caller unparsed.
            url(BuildKonfig.PW_BASE_URL + "/v3/users/public/trigger-flow")
            setBody(checkUserExistingRequest)
        }
        return response
    }
}
