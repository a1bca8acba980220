/*
 * Declares the suspending remote calls for user accounts: cohort listing and update, profile reads
 * and writes, referral rewards, logout, a user-existence check, and OTP request, OTP verification
 * and deactivation for account deletion. Every method returns the raw Ktor HttpResponse, so
 * checking the status and reading the body are left to the caller. Some methods take an
 * accessToken and others take none.
 */
package com.fendavo.core.user.data.remote.apiService

import com.fendavo.core.user.data.remote.request.CheckUserExistingRequest
import com.fendavo.core.user.data.remote.request.DeactivateAccountRequest
import com.fendavo.core.user.data.remote.request.GetOtpForAccountDeleteRequest
import com.fendavo.core.user.data.remote.request.UpdateCohortRequest
import com.fendavo.core.user.data.remote.request.UpdateProfileRequest
import com.fendavo.core.user.data.remote.request.UsersRequest
import com.fendavo.core.user.data.remote.request.VerifyOtpForAccountDeletionRequest

import io.ktor.client.statement.HttpResponse

interface UserApiService {

    suspend fun getAllCohorts(): HttpResponse

    suspend fun updateProfile(accessToken: String, updateProfileRequest: UpdateProfileRequest): HttpResponse

    suspend fun updateCohort(updateCohortRequest: UpdateCohortRequest): HttpResponse

    suspend fun users(usersRequest: UsersRequest): HttpResponse

    suspend fun getPwUserSelfProfile(accessToken: String): HttpResponse

    suspend fun getPrivateProfile(accessToken: String): HttpResponse

    suspend fun getReferralDetails(accessToken: String): HttpResponse

    suspend fun logout(accessToken: String): HttpResponse

    /**
     * The isFourDigitOtp default of true lives only here, because a Kotlin override cannot
     * redeclare default values. Calls that omit the argument therefore pass true, whether they go
     * through this interface or through the implementing class.
     */
    suspend fun getOtpForAccountDeletion(
        getOtpBody: GetOtpForAccountDeleteRequest,
        accessToken: String,
        isFourDigitOtp: Boolean = true
    ): HttpResponse

    suspend fun verifyOtpForAccountDeletion(
        verifyOtp: VerifyOtpForAccountDeletionRequest,
        accessToken: String
    ): HttpResponse

    suspend fun deactivateAccount(
        deactivateAccountRequest: DeactivateAccountRequest,
        accessToken: String
    ): HttpResponse

    suspend fun isUserExisting(checkUserExistingRequest: CheckUserExistingRequest): HttpResponse
}
