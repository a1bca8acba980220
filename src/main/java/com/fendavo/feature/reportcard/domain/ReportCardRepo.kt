package com.fendavo.feature.reportcard.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.reportcard.data.model.ReportPermissionModel
import kotlinx.coroutines.flow.Flow

/**
 * Callers here read only the first emission of the returned flow.
 */
interface ReportCardRepo {

    /**
     * Query to get Report card permissions
     *
     *  @param cohortId :String
     *  @return result:Result
     */
    suspend fun getReportCardPermission(
        cohortId: String,
    ): Flow<Result<ReportPermissionModel, DataError>>
}
