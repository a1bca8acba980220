/*
 * Extension functions that turn auth response DTOs into onboarding domain models.
 */
package com.fendavo.feature.onboarding.data.mapper

import com.fendavo.feature.onboarding.data.remote.dto.auth.AuthData
import com.fendavo.feature.onboarding.data.remote.dto.auth.GeneralResponseForPwAuth
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse
import com.fendavo.feature.onboarding.domain.model.auth.VerifyOtpResponse

/**
 * The third field is true only when the user's first name is empty.
 */
fun AuthData.toVerifyOtp(): VerifyOtpResponse = VerifyOtpResponse(accessToken, refreshToken, user.firstName.isEmpty())
/**
 * Reads nothing from the receiver: the result carries only the argument, which is false unless the
 * caller passes true.
 */
fun GeneralResponseForPwAuth.toGeneralResponse(accountAlreadyExists: Boolean = false) = GeneralResponse(
    accountAlreadyExists
)
