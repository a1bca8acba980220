/*
 * Fetches the merchant configuration in the background by passing the SDK's current state and the
 * caller's query parameters to the repository, then hands the result to either the completion or
 * the error callback. A failed request is retried once through a recursive call. The retryCount
 * field carries the attempt count between those calls, and a call with isRetry=false starts the
 * count again from zero.
 */
package com.prirador.v2.android.sdk.usecase

import com.prirador.v2.android.sdk.main.PriradorSDK
import com.prirador.v2.android.sdk.main.PriradorServiceImpl
import com.prirador.v2.android.sdk.network.model.MerchantConfigResponse
import com.prirador.v2.android.sdk.repository.UserAuthApiRepository
import com.prirador.v2.android.sdk.utils.ApiResponse
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class GetMerchantConfigUseCase(
    private val userAuthApiRepository: UserAuthApiRepository,
) {
    private var retryCount = 0

    operator fun invoke(
        queryParams: Map<String, String>,
        onComplete: (MerchantConfigResponse) -> Unit,
        onApiErrorEvent: (JSONObject?) -> Unit,
        isRetry: Boolean,
    ) {
        if (!isRetry) {
            retryCount = 0
        }
        PriradorServiceImpl.priradorSupervisorScope.launch {
            when (val merchantConfigResult = userAuthApiRepository.getMerchantConfig(
                PriradorSDK.state,
                queryParams
            )) {
                is ApiResponse.Success -> {
                    // A success whose data is null calls neither callback.
                    if (merchantConfigResult.data != null)
                        onComplete(merchantConfigResult.data)
                }

                is ApiResponse.Error -> {
                    // One retry is made before the error is reported
                    if (retryCount == 1) {
                        retryCount = 0
                        val error = merchantConfigResult.error
                        // Tags the error so a shared error handler can tell which request failed;
                        // a null error is passed on without a tag.
                        error?.put("which_api", "merchant_config")
                        onApiErrorEvent.invoke(error)
                    } else {
                        retryCount++
                        invoke(queryParams, onComplete, onApiErrorEvent, true)
                    }
                }
            }
        }
    }
}
