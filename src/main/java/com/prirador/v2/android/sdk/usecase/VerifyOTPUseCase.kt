/*
 * Verifies an OTP without suspending the caller. invoke launches a coroutine in the service's
 * supervisor scope and calls the repository with the query parameters and the SDK's current state.
 * It hands one response to onComplete. Unlike code verification, the status use case is injected
 * at construction and no user uid is returned. A success stops polling before reporting ONETAP
 * with status 200.
 */
package com.prirador.v2.android.sdk.usecase

import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.ResponseTypes
import com.prirador.v2.android.sdk.main.PriradorSDK
import com.prirador.v2.android.sdk.main.PriradorServiceImpl
import com.prirador.v2.android.sdk.repository.UserAuthApiRepository
import com.prirador.v2.android.sdk.utils.ApiResponse

import kotlinx.coroutines.launch

import org.json.JSONObject

internal class VerifyOTPUseCase(
    private val userAuthApiRepository: UserAuthApiRepository,
    private val getTransactionStatusUseCase: GetTransactionStatusUseCase
){
     /**
      * Returns before the request finishes; onComplete is called from inside the launched
      * coroutine in both the error and the success branch.
      */
     operator fun invoke(
        queryParams: Map<String, String>,
         onComplete: (PriradorResponse) -> Unit
    ) {
        PriradorServiceImpl.priradorSupervisorScope.launch {
            val response =
                userAuthApiRepository.verifyOTP(
                    queryParams = queryParams,
                    state = PriradorSDK.state
                )

            when (response) {
                is ApiResponse.Error -> {
                    val errorResponse = response.error?.optJSONObject("response") ?: JSONObject()
                    // A missing statusCode key gives 0 from optInt, so 500 is used only when the
                    // error object is null.
                    val statusCode = response.error?.optInt("statusCode") ?: 500
                    onComplete(
                        PriradorResponse.createVerifyFailed(
                            statusCode = statusCode,
                            response = errorResponse,
                            authType = PriradorSDK.authType
                        )
                    )
                }

                is ApiResponse.Success -> {
                    getTransactionStatusUseCase.stopPollingAndResetPreviousValues()
                    onComplete(
                        PriradorResponse(
                            responseType = ResponseTypes.ONETAP,
                            response = response.data?.oneTap?.toJson(),
                            statusCode = 200
                        )
                    )
                }
            }
        }
    }
}
