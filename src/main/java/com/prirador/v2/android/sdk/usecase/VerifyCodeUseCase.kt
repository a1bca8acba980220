/*
 * Verifies a code by passing the query parameters and the SDK's current state to the repository,
 * then turns the API result into a response paired with an optional user uid. On success it first
 * stops the polling of the status use case that the caller passes in, then returns a ONETAP
 * response with status 200. On error it builds a verify-failed response and pairs it with null.
 */
package com.prirador.v2.android.sdk.usecase

import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.ResponseTypes
import com.prirador.v2.android.sdk.main.PriradorSDK
import com.prirador.v2.android.sdk.repository.UserAuthApiRepository
import com.prirador.v2.android.sdk.utils.ApiResponse

import org.json.JSONObject

internal class VerifyCodeUseCase(
    private val userAuthApiRepository: UserAuthApiRepository,
) {
    suspend operator fun invoke(
        queryParams : Map<String, String>,
        getTransactionStatusUseCase: GetTransactionStatusUseCase,
    ) : Pair<PriradorResponse, String?> {
        val state = PriradorSDK.state
        val response = userAuthApiRepository.verifySSOCode(
            queryParams = queryParams,
            state = state
        )
        return when(response) {
            is ApiResponse.Error -> {
                val errorResponse = response.error?.optJSONObject("response") ?: JSONObject()
                // optInt returns 0 when the key is absent, so 500 is used only when the error
                // object itself is null.
                val statusCode = response.error?.optInt("statusCode") ?: 500
                Pair(
                    PriradorResponse.createVerifyFailed(
                        statusCode = statusCode,
                        response = errorResponse,
                        authType = PriradorSDK.authType
                    ),
                    null
                )
            }
            is ApiResponse.Success -> {
                // Stops polling and resets the status use case's earlier values before the success
                // result is built.
                getTransactionStatusUseCase.stopPollingAndResetPreviousValues()
                Pair(
                    first = PriradorResponse(
                        responseType = ResponseTypes.ONETAP,
                        response = response.data?.oneTap?.toJson(),
                        statusCode = 200
                    ),
                    second = response.data?.authDetail?.user?.uid
                )
            }
        }
    }
}
