/*
 * Declares one suspend call that submits string form fields for an OTP issue report and yields an
 * empty ApiResponse or a CompleteApiError.
 */
package com.evdaren.core.remote.issuereporting

import com.evdaren.core.network.response.ApiResponse
import com.evdaren.core.network.response.CompleteApiError
import com.evdaren.core.network.response.EmptyResponse
import com.evdaren.core.network.response.Error
import com.evdaren.core.network.result.MyResult

interface RaiseTicketDataSource {
    suspend fun raiseOTPIssue(
        formData: Map<String, String>,
    ): MyResult<ApiResponse<EmptyResponse>, CompleteApiError<Error>>
}
