/*
 * Contract for submitting an app rating with issue text and fetching category-specific share
 * media; each suspend call returns a Flow of Result holding either the model or a DataError.
 */
package com.fendavo.core.appData.data.repository

import com.fendavo.core.appData.domain.model.ShareMediaData
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse
import kotlinx.coroutines.flow.Flow

interface AppDataRepository {
    suspend fun sendAppRating(rating: Int, issue: String): Flow<Result<GeneralResponse, DataError>>

    suspend fun getCategoryWiseShareMediaData(
        category: String,
        res: String,
        mediaCategory: String
    ): Flow<Result<ShareMediaData, DataError>>
}
