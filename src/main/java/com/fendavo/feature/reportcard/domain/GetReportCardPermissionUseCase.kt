package com.fendavo.feature.reportcard.domain

import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

/**
 * Use Case to get CTA report card visibility and permissioning information
 */
class GetReportCardPermissionUseCase(
    private val reportCardRepo: ReportCardRepo,
    private val dataStore: AppPreferencesDataStore,
) {
    operator fun invoke(): Flow<Result<Boolean, DataError>> = flow {

        // A missing user or cohortId ends the flow with NO_DATA_FOUND before the repository is
        // queried.
        val cohortId =
            dataStore.user.first()?.cohortId
                ?: return@flow emit(Result.Error(DataError.Local.NO_DATA_FOUND))
        // An empty status flow also ends with NO_DATA_FOUND.
        val userStatus = dataStore.userStatus.firstOrNull()
            ?: return@flow emit(Result.Error(DataError.Local.NO_DATA_FOUND))
        // Only the first emission of the repository flow is used.
        val result =
            reportCardRepo.getReportCardPermission(cohortId).first()

        if (result is Result.Success) {
            val data = result.data
            // Exact match on "paid"; any other status, including other casing, takes the unpaid
            // branch.
            if (userStatus == "paid") { // for paid users
                // return true, if paid and CTA is enabled ,else return false
                emit(Result.Success(data?.derivedCTAEnabled == true))
            } else {
                // for unpaid users
                // return true, if unpaid and CTA is enabled or data is null, else return false
                emit(Result.Success(data?.ctaEnabled == true || data == null))
            }
        }
        // Fetch errors become Success(false), so Error is emitted only for missing local data.
        if (result is Result.Error) {
            val error = result.error

            // return false incase some error occurs while fetching the API
            emit(Result.Success(false))
        }
    }
}
