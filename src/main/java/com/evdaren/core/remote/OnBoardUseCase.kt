/*
 * Exposes the frame request as a suspend use case; getDataResult unwraps the ApiResponse so
 * callers receive a MyResult of the frame list.
 */
package com.evdaren.core.remote

import com.evdaren.core.domain.usecase.UseCaseSuspend
import com.evdaren.core.network.response.CompleteApiError
import com.evdaren.core.network.response.Error
import com.evdaren.core.network.result.MyResult
import com.evdaren.core.network.result.getDataResult

class OnBoardUseCase(
    private val onBoardDataSource: OnBoardDataSource
) : UseCaseSuspend<String, MyResult<List<VPFramesDTO>, CompleteApiError<Error>>> {

    /**
     * Sends the fixed category id, so params has no effect on the request.
     */
    override suspend operator fun invoke(params: String) = onBoardDataSource.getFrames(categoryId = "64d4b2f1fb72717180c652c4").getDataResult()
}
