/*
 * Registers a device's FCM token with the backend as a suspend use case. Invoking it passes the
 * payload unchanged to the common remote data source's devices call. It returns that call's
 * MyResult, success or error, without mapping or retrying.
 */
package com.evdaren.core.firebase

import com.evdaren.core.domain.usecase.UseCaseSuspend
import com.evdaren.core.network.data.dto.FCMTokenPayload
import com.evdaren.core.network.response.ApiResponse
import com.evdaren.core.network.response.CompleteApiError
import com.evdaren.core.network.response.EmptyResponse
import com.evdaren.core.network.response.Error
import com.evdaren.core.network.result.MyResult
import com.evdaren.core.remote.common.AppCommonRemoteDataSource

class PostFCMTokenUseCase(
    private val appCommonRemoteDataSource: AppCommonRemoteDataSource,
) : UseCaseSuspend<FCMTokenPayload, MyResult<ApiResponse<EmptyResponse>, CompleteApiError<Error>>> {
    override suspend operator fun invoke(params: FCMTokenPayload): MyResult<ApiResponse<EmptyResponse>, CompleteApiError<Error>> =
        appCommonRemoteDataSource.devices(params)
}
