/*
 * Declares the onboarding network calls: requesting, resending and verifying one-time codes,
 * reporting a code that never arrived, checking a token, and reading or updating the profile and
 * cohort list. Every method suspends and returns the raw Ktor HttpResponse, so callers must check
 * the status and decode the body themselves.
 */
package com.fendavo.feature.onboarding.data.remote

import com.fendavo.core.user.data.remote.request.UpdateProfileRequest
import com.fendavo.feature.onboarding.data.remote.dto.GetOtpForLoginRequest
import com.fendavo.feature.onboarding.data.remote.dto.GetOtpForSignUpRequest
import com.fendavo.feature.onboarding.data.remote.dto.ResendOtpRequest
import com.fendavo.feature.onboarding.data.remote.dto.VerifyOtpRequest
import io.ktor.client.statement.HttpResponse

interface OnBoardingApiService {
    suspend fun getOtpForSignUp(
        getOtpForSignUp: GetOtpForSignUpRequest,
        smsType: Int,
        organisationId: String,
    ): HttpResponse

    suspend fun getOtpForLogin(getOtpForLogin: GetOtpForLoginRequest, smsType: Int): HttpResponse
    suspend fun verifyOtp(verifyOtpRequest: VerifyOtpRequest): HttpResponse
    suspend fun resendOtp(resendOtpRequest: ResendOtpRequest, smsType: Int): HttpResponse
    /**
     * Callers must pass the access token on each profile call, here and in updateProfile.
     */
    suspend fun getPrivateProfile(accessToken: String): HttpResponse
    suspend fun otpNotReceived(name: String, phone: String, email: String): HttpResponse
    suspend fun verifyPriraDorToken(token: String): HttpResponse
    suspend fun updateProfile(accessToken: String, updateProfileRequest: UpdateProfileRequest): HttpResponse
    suspend fun getAllCohorts(): HttpResponse
}
