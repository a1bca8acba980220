/*
 * Fetches state data in the background with the given query parameters and hands the result to
 * either the completion or the error callback. An error triggers one recursive retry. The
 * retryCount field keeps the attempt count across the two calls and is cleared whenever a call
 * starts with isRetry=false.
 */
package com.prirador.v2.android.sdk.usecase

import com.prirador.v2.android.sdk.main.PriradorServiceImpl
import com.prirador.v2.android.sdk.network.model.StateApiResponse
import com.prirador.v2.android.sdk.repository.UserAuthApiRepository
import com.prirador.v2.android.sdk.utils.ApiResponse
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class GetStateUseCase(private val userAuthApiRepository: UserAuthApiRepository) {
    private var retryCount = 0

    operator fun invoke(
        queryParams: Map<String, String>,
        onComplete: (StateApiResponse) -> Unit,
        onApiErrorEvent: (JSONObject?) -> Unit,
        isRetry: Boolean,
    ) {
        if (!isRetry) {
            retryCount = 0
        }

        PriradorServiceImpl.priradorSupervisorScope.launch {
            when (val getStateResult = userAuthApiRepository.getState(queryParams)) {
                is ApiResponse.Success -> {
                    // The completion callback runs only when both the response and its state field
                    // are non-null; otherwise neither callback runs.
                    getStateResult.data?.state?.let { stateValue ->
                        onComplete(getStateResult.data)
                    }
                }

                is ApiResponse.Error -> {
                    // One retry is made before the error is reported
                    if (retryCount == 1) {
                        retryCount = 0
                        val error = getStateResult.error
                        error?.put("which_api", "state")
                        onApiErrorEvent(error)
                    } else {
                        // On the first failure the count goes from 0 to 1 and the retry runs with
                        // isRetry=true, so the count is not cleared and a second failure is
                        // reported.
                        retryCount++
                        invoke(queryParams, onComplete, onApiErrorEvent, true)
                    }
                }
            }
        }
    }
}
