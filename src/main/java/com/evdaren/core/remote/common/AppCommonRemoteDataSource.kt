/*
 * Declares suspend remote calls that each yield either a decoded ApiResponse or a
 * CompleteApiError: one fetches a list of TnCDto items, and the other sends an FCMTokenPayload and
 * expects no response data.
 */
package com.evdaren.core.remote.common

import com.evdaren.core.network.data.dto.FCMTokenPayload
import com.evdaren.core.network.data.dto.TnCDto
import com.evdaren.core.network.response.ApiResponse
import com.evdaren.core.network.response.CompleteApiError
import com.evdaren.core.network.response.EmptyResponse
import com.evdaren.core.network.response.Error
import com.evdaren.core.network.result.MyResult

interface AppCommonRemoteDataSource {
    suspend fun getTnC(): MyResult<ApiResponse<List<TnCDto>>, CompleteApiError<Error>>

    suspend fun devices(
        payload: FCMTokenPayload,
    ): MyResult<ApiResponse<EmptyResponse>, CompleteApiError<Error>>
}
