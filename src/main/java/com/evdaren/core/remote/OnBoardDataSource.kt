/*
 * Declares the abstract remote source for onboarding data: suspend calls that each return a
 * MyResult holding either the ApiResponse payload or a CompleteApiError.
 */
package com.evdaren.core.remote

import com.evdaren.core.network.response.ApiResponse
import com.evdaren.core.network.response.CompleteApiError
import com.evdaren.core.network.response.Error
import com.evdaren.core.network.result.MyResult

abstract class OnBoardDataSource() {
    abstract suspend fun getTest(): MyResult<ApiResponse<Test>, out CompleteApiError<Error>>
    abstract suspend fun getFrames(categoryId: String): MyResult<ApiResponse<List<VPFramesDTO>>, out CompleteApiError<Error>>
}
