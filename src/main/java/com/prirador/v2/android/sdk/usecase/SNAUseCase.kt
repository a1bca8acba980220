/*
 * Runs one SNA attempt by racing a direct SNA call against a loop that polls the transaction
 * status, then turns the server's status into an SNAUseCaseResponse. invoke starts both coroutines
 * in one scope, and select acts on whichever finishes first. When polling cannot settle the
 * outcome, fetchFinalSnaStatus makes one last status request that carries lapse metadata. A FAILED
 * status first updates PriradorSDK's auth type and communication mode and only then builds a
 * fallback initiate response, so those global setters must run before it. otpLength is stored per
 * invoke call and is read when that initiate response is built.
 */
package com.prirador.v2.android.sdk.usecase

import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.ResponseTypes
import com.prirador.v2.android.sdk.dto.TokenAsIdUIdAndTimerSettings
import com.prirador.v2.android.sdk.main.PriradorSDK
import com.prirador.v2.android.sdk.network.model.TimerSettings
import com.prirador.v2.android.sdk.repository.EventApiRepository
import com.prirador.v2.android.sdk.repository.UserAuthApiRepository
import com.prirador.v2.android.sdk.utils.ApiResponse
import com.prirador.v2.android.sdk.utils.Logger
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.select
import org.json.JSONObject

internal class SNAUseCase(private val userAuthApiRepository: UserAuthApiRepository) {

    /**
     * Set from the argument of the latest invoke call and read only when a FAILED status builds
     * the initiate response; it stays -1 until invoke runs.
     */
    private var otpLength: Int = -1

    companion object {
        private const val DEFAULT_ERROR_MESSAGE = "Transaction could not be polled anymore."

        // Default error to send in transaction status API if polling fails until timer
        internal val defaultSnaPollingError = JSONObject().apply {
            // fetchFinalSnaStatus sends this object, turned into text with toString(), as the
            // lapseMeta parameter of the final status request.
            put("cause", "sdk_polling_timeout")
            put("brief", DEFAULT_ERROR_MESSAGE)
        }
    }

    /**
     * coroutineScope does not return until both child jobs have completed or been cancelled, so
     * each select branch cancels the job it no longer needs. The value of the whole select becomes
     * the SNAUseCaseResponse returned to the caller.
     */
    suspend operator fun invoke(
        url: String,
        timerSettings: TimerSettings,
        otpLength: Int
    ) = coroutineScope {

        this@SNAUseCase.otpLength = otpLength

        // Reports the SNA call's outcome as an event in every case, then returns the raw response
        // so select can check response.error.
        val snaJob = async {
            Logger.log("sna api is in progress")
            val response = userAuthApiRepository.makeSNACall(url)
            if (response.error != null) {
                EventApiRepository.sendEvent(
                    "native_sna_callback_result", response.error
                )
            }else {
                EventApiRepository.sendEvent(
                    "native_sna_callback_result", JSONObject().run {
                        // JSONObject.put returns the same object, so run yields the JSONObject to
                        // send; when data is null, the placeholder text is sent in its place.
                        put("response", response.data ?: "no data in sna")
                    }
                )
            }
            response
        }

        // Resolves to null only when the poll loop runs past its timeout without a SUCCESS or
        // FAILED status.
        val pollJob = async {
            Logger.log("polling sna status is in progress")
            pollSnaTransactionStatus(timerSettings)
        }

        // Supports job prioritization
        select {
            // A poll result decides the outcome at once. A null result means timeout, which leads
            // to a final status request carrying defaultSnaPollingError.
            pollJob.onAwait { pollResponse ->
                snaJob.cancel()
                pollResponse ?: fetchFinalSnaStatus(defaultSnaPollingError)
            }
            // An SNA call error ends polling and forwards that error as lapse metadata. A
            // successful SNA call does not decide the outcome: the code still waits for the poll
            // result and falls back to the final request if polling times out.
            snaJob.onAwait { snaCallbackResponse ->
                when {
                    snaCallbackResponse.error != null -> {
                        pollJob.cancel()
                        fetchFinalSnaStatus(snaCallbackResponse.error)
                    }
                    else -> pollJob.await() ?: fetchFinalSnaStatus(defaultSnaPollingError)
                }
            }
        }
    }

    private suspend fun pollSnaTransactionStatus(timerSettings: TimerSettings): SNAUseCaseResponse? {
        // Both values are in milliseconds and apply only when the server's timer settings leave
        // them null.
        val timeout: Long = timerSettings.timeout ?: 7000

        val delay: Long = timerSettings.interval ?: 200
        // elapsedTime counts only the delays, not the time each request takes, so real time can
        // run past timeout. With the defaults, requests are made at elapsedTime 0, 200, … 7000,
        // which is 36 requests, and the check at 7200 ends the loop.
        var elapsedTime: Long = 0
        while (true) {
            if (elapsedTime > timeout) break
            val response =
                userAuthApiRepository.getSNATransactionStatus(emptyMap(), PriradorSDK.state)
            when (response) {
                is ApiResponse.Success -> {
                    val statusResponse = response.data
                    // A null body, a null authDetail or any status other than SUCCESS or FAILED
                    // falls to else, and polling continues.
                    when (statusResponse?.authDetail?.status) {
                        "SUCCESS" -> {
                            // SUCCESS returns no timer settings and a single response: ONETAP with
                            // code 200 when oneTap is present, or otherwise a SILENT_AUTH verify
                            // failure with code 400.
                            return SNAUseCaseResponse(
                                tokenAsIdUIdAndTimerSettings = TokenAsIdUIdAndTimerSettings(
                                    token = statusResponse.quantumLeap?.channelAuthToken ?: "",
                                    asId = statusResponse.quantumLeap?.asId ?: "",
                                    uid = statusResponse.quantumLeap?.uid ?: "",
                                    timerSettings = null
                                ),
                                priradorResponse = arrayOf(
                                    statusResponse.oneTap?.run {
                                        PriradorResponse(
                                            ResponseTypes.ONETAP,
                                            this.toJson(),
                                            200
                                        )
                                    } ?: PriradorResponse.createVerifyFailed(
                                        400,
                                        JSONObject().apply {
                                            put("errorCode", "400")
                                            put("errorMessage", "Silent Authentication failed.")
                                        },
                                        "SILENT_AUTH"
                                    )
                                )
                            )
                        }

                        "FAILED" -> {
                            // Must run before createSuccessfulInitiateResponse below, which reads
                            // PriradorSDK.getAuthType() for authType and channel.
                            PriradorSDK.onAuthTypeChange(
                                statusResponse.quantumLeap?.channel ?: ""
                            )
                            PriradorSDK.onCommunicationModeChange(
                                statusResponse.quantumLeap?.communicationMode ?: ""
                            )
                            // FAILED returns two responses in order: the SILENT_AUTH verify
                            // failure, then an initiate response for the fallback channel. Its
                            // authType and channel are both taken from PriradorSDK.authType, which
                            // was set just above.
                            return SNAUseCaseResponse(
                                tokenAsIdUIdAndTimerSettings = TokenAsIdUIdAndTimerSettings(
                                    token = statusResponse.quantumLeap?.channelAuthToken ?: "",
                                    asId = statusResponse.quantumLeap?.asId ?: "",
                                    uid = statusResponse.quantumLeap?.uid ?: "",
                                    timerSettings = statusResponse.quantumLeap?.run {
                                        // The server's timer settings are passed on only when it
                                        // asks for further polling on the fallback channel;
                                        // otherwise the field stays null.
                                        if (this.pollingRequired)
                                            this.timerSettings
                                        else
                                            null
                                    }
                                ),
                                priradorResponse = arrayOf(
                                    PriradorResponse.createVerifyFailed(
                                        400,
                                        JSONObject().apply {
                                            put("errorCode", "400")
                                            put("errorMessage", "Silent Authentication failed.")
                                        },
                                        "SILENT_AUTH"
                                    ),
                                    PriradorResponse.createSuccessfulInitiateResponse(
                                        requestId = statusResponse.quantumLeap?.channelAuthToken ?: "", authType = PriradorSDK.authType, channel = PriradorSDK.authType, deliveryChannel = statusResponse.quantumLeap?.communicationMode, otpLength = otpLength
                                    )
                                )
                            )
                        }

                        else -> {
                            // Pending or unknown status: keep polling
                        }
                    }
                }

                is ApiResponse.Error -> {
                    // Loops
                }
            }

            // Reached only after a pending or unknown status or an API error. Both kinds of result
            // wait for one interval before the next request.
            delay(delay)
            elapsedTime += delay
        }
        // The null result tells invoke that polling timed out.
        return null
    }

    /**
     * Makes a single status request with no retry. When error is null, Kotlin's toString() on a
     * null reference sends the text "null" as lapseMeta.
     */
    private suspend fun fetchFinalSnaStatus(error: JSONObject?): SNAUseCaseResponse {
        val response =
            userAuthApiRepository.getSNATransactionStatus(
                mutableMapOf("lapseMeta" to error.toString()),
                PriradorSDK.state
            )
        // An API error yields a response with both fields null, without any token data or
        // PriradorResponse.
        return when (response) {
            is ApiResponse.Success -> {
                val statusResponse = response.data
                // SUCCESS and FAILED are mapped exactly as in the poll loop. Any other status,
                // including a missing one, ends with the final-timeout response and no token data,
                // because no further polling follows.
                when (statusResponse?.authDetail?.status) {
                    "SUCCESS" -> SNAUseCaseResponse(
                        tokenAsIdUIdAndTimerSettings = TokenAsIdUIdAndTimerSettings(
                            token = statusResponse.quantumLeap?.channelAuthToken ?: "",
                            asId = statusResponse.quantumLeap?.asId ?: "",
                            uid = statusResponse.quantumLeap?.uid ?: "",
                            timerSettings = null
                        ),
                        priradorResponse = arrayOf(
                            statusResponse.oneTap?.run {
                                PriradorResponse(
                                    ResponseTypes.ONETAP,
                                    this.toJson(),
                                    200
                                )
                            } ?: PriradorResponse.createVerifyFailed(
                                400,
                                JSONObject().apply {
                                    put("errorCode", "400")
                                    put("errorMessage", "Silent Authentication failed.")
                                },
                                "SILENT_AUTH"
                            )
                        )
                    )

                    "FAILED" -> {
                        // Updated before createSuccessfulInitiateResponse reads
                        // PriradorSDK.getAuthType(), as in the polling loop.
                        PriradorSDK.onAuthTypeChange(
                            statusResponse.quantumLeap?.channel ?: ""
                        )
                        // As in the poll loop, both global setters must complete before the
                        // SNAUseCaseResponse below reads PriradorSDK.authType.
                        PriradorSDK.onCommunicationModeChange(
                            statusResponse.quantumLeap?.communicationMode ?: ""
                        )
                        SNAUseCaseResponse(
                            tokenAsIdUIdAndTimerSettings = TokenAsIdUIdAndTimerSettings(
                                token = statusResponse.quantumLeap?.channelAuthToken ?: "",
                                asId = statusResponse.quantumLeap?.asId ?: "",
                                uid = statusResponse.quantumLeap?.uid ?: "",
                                timerSettings = statusResponse.quantumLeap?.run {
                                    if (this.pollingRequired)
                                        this.timerSettings
                                    else
                                        null
                                }
                            ),
                            priradorResponse = arrayOf(
                                PriradorResponse.createVerifyFailed(
                                    400,
                                    JSONObject().apply {
                                        put("errorCode", "400")
                                        put("errorMessage", "Silent Authentication failed.")
                                    },
                                    "SILENT_AUTH"
                                ),
                                PriradorResponse.createSuccessfulInitiateResponse(
                                    requestId = statusResponse.quantumLeap?.channelAuthToken ?: "", authType = PriradorSDK.authType, channel = PriradorSDK.authType, deliveryChannel = statusResponse.quantumLeap?.communicationMode, otpLength = otpLength
                                )
                            )
                        )
                    }

                    else -> SNAUseCaseResponse(
                        null,
                        arrayOf(PriradorResponse.getSnaTransactionFinalTimeout())
                    )
                }
            }

            is ApiResponse.Error -> SNAUseCaseResponse(null, null)
        }
    }

}
