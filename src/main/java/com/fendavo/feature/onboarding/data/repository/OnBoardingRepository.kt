/*
 * Declares the onboarding OTP calls: requesting a code for sign-up or login, resending it,
 * verifying it, verifying a token, and reporting a code that never arrived. Every method returns a
 * Flow of Result whose failure side is DataError, so callers collect the flow and branch on
 * Success or Error.
 */
package com.fendavo.feature.onboarding.data.repository

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse
import com.fendavo.feature.onboarding.domain.model.auth.VerifyOtpResponse
import kotlinx.coroutines.flow.Flow

interface OnBoardingRepository {

    fun getOtpForSignUp(
        mobileNumber: String,
        countryCode: String,
        smsType: Int
    ): Flow<Result<GeneralResponse, DataError>>

    fun getOtpForLogin(
        mobileNumber: String,
        countryCode: String,
        smsType: Int
    ): Flow<Result<GeneralResponse, DataError>>

    fun verifyOtp(
        mobileNumber: String,
        otp: String
    ): Flow<Result<VerifyOtpResponse, DataError>>

    /**
     * Takes only a token, yet yields the same VerifyOtpResponse type as verifyOtp.
     */
    fun verifyPriraDorToken(token: String): Flow<Result<VerifyOtpResponse, DataError>>
    fun otpNotReceived(
        name: String,
        phone: String,
        email: String
    ): Flow<Result<GeneralResponse, DataError>>
    fun resendOtp(
        mobileNumber: String,
        countryCode: String,
        smsType: Int
    ): Flow<Result<GeneralResponse, DataError>>

}
