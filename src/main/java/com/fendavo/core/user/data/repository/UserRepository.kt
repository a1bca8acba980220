/*
 * Declares the user account contract: login, profile reads and updates, cohorts, logout, referral
 * details and the OTP steps of account deletion. Most calls emit Result values that hold either
 * data or a DataError, while saveCurrentUser, getCurrentUser and isUserExisting deal in plain
 * values. Some methods are both suspend and Flow-returning, so they must be called from a
 * coroutine and then collected.
 */
package com.fendavo.core.user.data.repository

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.user.domain.model.AllCohorts
import com.fendavo.core.user.domain.model.PrivateProfile
import com.fendavo.core.user.domain.model.PwUserSelfProfile
import com.fendavo.core.user.domain.model.ReferralDetail
import com.fendavo.core.user.domain.model.User
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse
import kotlinx.coroutines.flow.Flow

interface UserRepository {

    suspend fun login(userName: String, password: String): Flow<Result<User, DataError>>

    suspend fun getPrivateProfile(): Flow<Result<PrivateProfile, DataError>>

    suspend fun saveCurrentUser(user: User)

    /**
     * Unlike the remote calls, this carries plain User values with no Result wrapper, so there is
     * no error case. A missing stored user comes as null.
     */
    fun getCurrentUser(): Flow<User?>

    fun isUserExisting(phoneNumber: String): Flow<Boolean>

    fun logout(): Flow<Result<GeneralResponse, DataError>>

    fun updateProfile(
        name: String,
        grade: String,
        cohortId: String
    ): Flow<Result<User, DataError>>

    fun getAllCohorts(): Flow<Result<AllCohorts, DataError>>

    fun updateCohort(cohortId: String): Flow<Result<GeneralResponse, DataError>>

    fun deactivateAccount(
        reason: String,
        otp: Int
    ): Flow<Result<GeneralResponse, DataError>>

    fun getOtpForAccountDeletion(isFourDigitOtp:Boolean): Flow<Result<GeneralResponse, DataError>>

    /**
     * Takes the OTP as a String, while deactivateAccount and VerifyOtpForAccountDeletionRequest
     * use Int, so any conversion between the two is left to the implementation.
     */
    fun verifyOtpForAccountDeletion(otp: String): Flow<Result<GeneralResponse, DataError>>

    fun users(
        grade:String,
        firstName: String,
        lastName: String,
    ): Flow<Result<GeneralResponse, DataError>>

    suspend fun getReferralDetails(): Flow<Result<ReferralDetail, DataError>>

    fun getPwUserSelfProfile(): Flow<Result<PwUserSelfProfile, DataError>>

}
