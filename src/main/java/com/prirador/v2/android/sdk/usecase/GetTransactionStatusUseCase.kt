/*
 * Polls the transaction-status API at a fixed interval and turns each reply into a
 * PriradorResponse, published through a StateFlow along with the user's uid on success. invoke
 * runs the loop. makeCall fetches one status and maps SUCCESS, FAILED and PENDING to one-tap,
 * verify-error, fallback or delivery-status responses. stopPollingAndResetPreviousValues ends the
 * loop from outside. All three share the isPollingActive flag, which is checked both in the loop
 * condition and before each request.
 */
package com.prirador.v2.android.sdk.usecase

import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.ResponseTypes
import com.prirador.v2.android.sdk.main.PriradorSDK
import com.prirador.v2.android.sdk.network.model.TimerSettings
import com.prirador.v2.android.sdk.network.model.TransactionStatusResponse
import com.prirador.v2.android.sdk.repository.UserAuthApiRepository
import com.prirador.v2.android.sdk.utils.ApiResponse
import com.prirador.v2.android.sdk.utils.Logger
import com.prirador.v2.android.sdk.utils.Utility
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

internal class GetTransactionStatusUseCase(private val userAuthApiRepository: UserAuthApiRepository) {
    /**
     * Set true by each invoke and cleared by a terminal status or by
     * stopPollingAndResetPreviousValues.
     */
    private var isPollingActive = true
    private val _priradorResponse = MutableStateFlow<PriradorResponse?>(null)
    val priradorResponse: StateFlow<PriradorResponse?> = _priradorResponse.asStateFlow()
    private val _uidFlow = MutableStateFlow("")
    val uidFlow = _uidFlow.asStateFlow()

    /***
     *  Performs polling to check the transaction status until the timeout is reached or polling is stopped.
     *
     *  @param timerSettings The timer settings containing the timeout and interval duration.
     *                       If null, default values (60000ms timeout and 3000ms interval) will be used.
     */
    suspend operator fun invoke(timerSettings: TimerSettings?) {
        isPollingActive = true
        _priradorResponse.value = null // Reset response to avoid stale data
        // Counts only the summed intervals, not request time. With the defaults, time goes 0,
        // 3000, …, 60000, so the loop makes 21 calls, each after a 3000 ms delay.
        var time = 0L
        // Stops once the timeout has passed or the flag is set to false
        while (time <= (timerSettings?.timeout ?: 60000) && isPollingActive) {
            delay(timerSettings?.interval ?: 3000)
            // The lambda clears the shared flag, so the loop condition fails on its next check.
            makeCall { isPollingActive = false }
            time += timerSettings?.interval ?: 3000
        }
    }

    private suspend fun makeCall(stopPolling:() -> Unit) {
        // The flag may have been cleared during the preceding delay, so the request is skipped.
        if (!isPollingActive) return // restrict calling api if isPollingActive is false from another thread
        when (val response = userAuthApiRepository.getTransactionStatus(PriradorSDK.state)) {
            is ApiResponse.Success -> {
                // A null body leaves the response unchanged, and polling continues.
                val apiResponse = response.data ?: return
                // Any other status, or a null status, changes nothing and polling goes on.
                when (apiResponse.authDetail?.status) {
                    "SUCCESS" -> {
                        stopPolling()
                        // The uid is set before the ONETAP response, so collectors reacting to it
                        // can already read uidFlow.
                        _uidFlow.value = apiResponse.authDetail.user.uid
                        _priradorResponse.value =  PriradorResponse(
                            ResponseTypes.ONETAP,
                            apiResponse.oneTap?.toJson(),
                            200
                        )
                    }

                    "FAILED" -> if (apiResponse.authDetail.communicationMode != "TRUE_CALLER") {
                        // A non-TRUE_CALLER failure clears the response but keeps polling.
                        _priradorResponse.value = null
                    } else {
                        Logger.log("polling stopped and error message send in case of truecaller")
                        stopPolling()
                        _priradorResponse.value = PriradorResponse(
                            ResponseTypes.VERIFY,
                            Utility.makeError(
                                "400",
                                apiResponse.authDetail.errorDetails ?: "Something Went Wrong"
                            ).apply {
                                put("authType", PriradorSDK.authType)
                            },
                            400
                        )
                    }

                    "PENDING" -> {
                        // On the first PENDING, an "NA" mode only records the server's mode and
                        // returns, which skips the delivery checks for this round.
                        if (PriradorSDK.communicationMode == "NA") {
                            PriradorSDK.onCommunicationModeChange(
                                apiResponse.authDetail.communicationMode ?: "NA"
                            )
                            return
                        } else if (PriradorSDK.communicationMode != apiResponse.authDetail.communicationMode) {
                            PriradorSDK.onCommunicationModeChange(
                                apiResponse.authDetail.communicationMode ?: ""
                            )
                            // The same call can go on to overwrite this with DELIVERY_STATUS
                            // below.
                            _priradorResponse.value = parseFallbackTriggeredResponse(apiResponse)
                        }
                        // Only the OTP channel stops polling once delivered. Other channels keep
                        // polling until SUCCESS, FAILED or timeout.
                        if (apiResponse.authDetail.channel == "OTP") {
                            if (apiResponse.authDetail.communicationDelivered) {
                                stopPolling()
                            }
                        }
                        // Needs delivery confirmed plus a non-null mode and channel. If any is
                        // missing, the response set earlier is left as it is.
                        if (apiResponse.authDetail.communicationDelivered && apiResponse.authDetail.communicationMode != null && apiResponse.authDetail.channel != null) _priradorResponse.value =
                            PriradorResponse(
                                ResponseTypes.DELIVERY_STATUS,
                                JSONObject().apply {
                                    put("deliveryChannel", apiResponse.authDetail.communicationMode)
                                    put("communicationDelivered", true)
                                    put("authType", apiResponse.authDetail.channel)
                                },
                                200
                            )
                        else
                            Unit // do nothing
                    }
                }
            }

            is ApiResponse.Error -> {}
        }
    }

    /**
     * requestId comes from the server token, while channel and authType both take the SDK's
     * current authType.
     */
    private fun parseFallbackTriggeredResponse(response: TransactionStatusResponse): PriradorResponse =
        PriradorResponse(
            ResponseTypes.FALLBACK_TRIGGERED,
            JSONObject().apply {
                put("requestId", response.authDetail.token)
                put("deliveryChannel", response.authDetail.communicationMode)
                put("channel", PriradorSDK.authType)
                put("authType", PriradorSDK.authType)
            },
            200
        )

    /**
     * Only clears the flag. A request already in flight can still publish a response after this
     * reset.
     */
    fun stopPollingAndResetPreviousValues() {
        isPollingActive = false // Stop polling
        _priradorResponse.value = null // Reset response to avoid stale data
    }
}
