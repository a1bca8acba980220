/*
 * Fetches the terms and conditions from the common remote data source and wraps the response as a
 * MyResult holding either the TnCDto list or a CompleteApiError; callers pass Unit.
 */
package com.evdaren.core.domain.usecase

import com.evdaren.core.network.data.dto.TnCDto
import com.evdaren.core.network.response.CompleteApiError
import com.evdaren.core.network.response.Error
import com.evdaren.core.network.result.MyResult
import com.evdaren.core.network.result.getDataResult
import com.evdaren.core.remote.common.AppCommonRemoteDataSource

class GetTermsNConditionsUseCase(
    private val appCmnDataSource: AppCommonRemoteDataSource,
) : UseCaseSuspend<Unit, MyResult<List<TnCDto>, CompleteApiError<Error>>> {

    override suspend fun invoke(params: Unit): MyResult<List<TnCDto>, CompleteApiError<Error>> {
        return appCmnDataSource.getTnC().getDataResult()
    }
}
