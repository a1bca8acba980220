/*
 * Wraps the onboarding HTTP calls in a Ktor client. Each method joins a BuildKonfig base URL to a
 * fixed path, sends one request and returns the raw HttpResponse unparsed. OTP sign-up, login,
 * resend, token exchange, enquiry and token verification go to PW_BASE_URL. Profile calls go to
 * BASE_URL with a bearer token passed in by the caller, and the cohort list goes to K8_URL. Only
 * verifyOtp reads shared state, the random id from the preferences data store, and no method
 * checks the response status.
 */
package com.fendavo.feature.onboarding.data.remote

import com.fendavo.BuildKonfig
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.user.data.remote.request.UpdateProfileRequest
import com.fendavo.feature.onboarding.data.remote.dto.GetOtpForLoginRequest
import com.fendavo.feature.onboarding.data.remote.dto.GetOtpForSignUpRequest
import com.fendavo.feature.onboarding.data.remote.dto.ResendOtpRequest
import com.fendavo.feature.onboarding.data.remote.dto.VerifyOtpRequest
import com.fendavo.feature.onboarding.data.remote.dto.auth.PriraDorVerifyData
import io.ktor.client.HttpClient
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders

class OnBoardingApiServiceImpl (
    private val httpClient: HttpClient,
    private val dataStore: AppPreferencesDataStore
) : OnBoardingApiService {

    /**
     * organisationId is interpolated straight into the path, while smsType travels as a query
     * parameter, so smsType 1 yields a URL ending in "?smsType=1".
     */
    override suspend fun getOtpForSignUp(
        getOtpForSignUp: GetOtpForSignUpRequest,
        smsType: Int,
        organisationId: String
    ): HttpResponse {
        val url = BuildKonfig.PW_BASE_URL+"/v3/users/register/$organisationId"
        return httpClient.post(url) {
            setBody(getOtpForSignUp)
            parameter("smsType", smsType)
        }
    }

    override suspend fun getOtpForLogin(
        getOtpForLogin: GetOtpForLoginRequest,
        smsType: Int
    ): HttpResponse {
        val url = BuildKonfig.PW_BASE_URL+"/v3/users/get-otp"
        return httpClient.post(url) {
            setBody(getOtpForLogin)
            parameter("smsType", smsType)
        }
    }

    /**
     * Sends the client-type header as MOBILE and adds a randomid header read from the data store
     * on every call, so the value sent is whatever the store holds at request time.
     */
    override suspend fun verifyOtp(verifyOtpRequest: VerifyOtpRequest): HttpResponse {
        val url = BuildKonfig.PW_BASE_URL + "/v3/oauth/token"
        return httpClient.post(url) {
            setBody(verifyOtpRequest)
            header("randomid",dataStore.getRandomId())
            header("client-type","MOBILE")

        }
    }

    override suspend fun resendOtp(
        resendOtpRequest: ResendOtpRequest,
        smsType: Int
    ): HttpResponse {
        val url = BuildKonfig.PW_BASE_URL + "/v3/users/resend-otp"
        return httpClient.post(url) {
            setBody(resendOtpRequest)
            parameter("smsType", smsType)
        }
    }


    /**
     * The caller supplies the token, since this class never reads one from the data store. The
     * header value is "Bearer " followed by that token.
     */
    override suspend fun getPrivateProfile(accessToken: String): HttpResponse {
        val url = BuildKonfig.BASE_URL + "/v1/profile/my"
        return httpClient.get(url) {
            headers {
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
        }
    }

    /**
     * Sends no Authorization header, unlike the profile calls.
     */
    override suspend fun getAllCohorts(): HttpResponse {
        val url = BuildKonfig.K8_URL + "/v1/public/cohort"
        return httpClient.get(url)
    }

    /**
     * PUT replaces or updates the profile with the request body, authorised by the same bearer
     * header as getPrivateProfile.
     */
    override suspend fun updateProfile(
        accessToken: String,
        updateProfileRequest: UpdateProfileRequest
    ): HttpResponse {
        val url = BuildKonfig.BASE_URL + "/v1/profile"
        return httpClient.put(url) {
            headers {
                append(HttpHeaders.Authorization, "Bearer $accessToken")
            }
            setBody(updateProfileRequest)
        }
    }

    /**
     * Files a support enquiry as a multipart form. Only name, phone and email vary; subject and
     * message are fixed text.
     */
    override suspend fun otpNotReceived(
        name: String,
        phone: String,
        email: String
    ): HttpResponse {
        val url = BuildKonfig.PW_BASE_URL+"/v1/enquiry/public-enquiry-ticket"
        return httpClient.post(url) {
            setBody(
                MultiPartFormDataContent(
                    formData{
                        append("name",name)
                        append("phone", phone)
                        append("email",email )
                        append("subject","OTP not Received or not Working")
                        append("message","OTP not received on SMS")
                        // The organisation id comes from build config here, whereas
                        // getOtpForSignUp takes it as an argument.
                        append("organizationId", BuildKonfig.ORGANISATION_ID)

                    }
                )
            )

        }
    }

    /**
     * Posts the token with the build organisation id and the MOBILE client-type header, but
     * without the randomid header that verifyOtp adds.
     */
    override suspend fun verifyPriraDorToken(token: String): HttpResponse {
        val url = BuildKonfig.PW_BASE_URL+"/v3/oauth/public/prirador-verify-token"
        return httpClient.post(url) {
            setBody(
                PriraDorVerifyData(token, BuildKonfig.ORGANISATION_ID,"")
            )
            headers {
                header("client-type", "MOBILE")
            }
        }
    }
}
