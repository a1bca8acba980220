/*
 * Posts an authentication intent built from a PriradorRequest and turns the server reply into a
 * PostIntentUseCaseResponse that tells the caller what to do next. invoke stops any earlier status
 * polling, resets the SDK-wide auth type and communication mode, stores otpLength, builds the
 * request body from the request's JSON and hands it to makeRequest. makeRequest sends it through
 * the repository with PriradorSDK.state, then branches on error or success, the pollingRequired
 * flag, the returned channel, oneTap data and whether the merchant chose an external SDK. The
 * otpLength field is shared state: invoke writes it and the initiate-response builders read it, so
 * it must be set before the request is made.
 */
package com.prirador.v2.android.sdk.usecase

import android.net.Uri

import com.prirador.v2.android.sdk.dto.PriradorChannelType
import com.prirador.v2.android.sdk.dto.PriradorRequest
import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.ResponseTypes
import com.prirador.v2.android.sdk.dto.SdkAuthParams
import com.prirador.v2.android.sdk.dto.TokenAsIdUIdAndTimerSettings
import com.prirador.v2.android.sdk.main.PriradorSDK
import com.prirador.v2.android.sdk.network.model.IntentResponse
import com.prirador.v2.android.sdk.network.model.PostIntentRequestBody
import com.prirador.v2.android.sdk.network.model.QuantumLeap
import com.prirador.v2.android.sdk.repository.UserAuthApiRepository
import com.prirador.v2.android.sdk.utils.ApiResponse
import com.prirador.v2.android.sdk.utils.DeviceInfoUtils
import com.prirador.v2.android.sdk.utils.Logger

import org.json.JSONObject

internal class PostIntentUseCase(private val userAuthApiRepository: UserAuthApiRepository) {

    /**
     * Holds -1 until invoke runs; parseInitiateResponse and createSNAResponse copy it into every
     * successful initiate response.
     */
    private var otpLength: Int = -1

    suspend operator fun invoke(
        transactionStatusUseCase: GetTransactionStatusUseCase,
        request: PriradorRequest,
        uiId: String?,
        otpLength: Int
    ): PostIntentUseCaseResponse {
        // Polling is stopped first so status checks for an earlier transaction do not run
        // alongside the new intent.
        transactionStatusUseCase.stopPollingAndResetPreviousValues()
        // The auth type and communication mode are cleared before the call; only the success path
        // sets new values, so after an error they stay at "NA" and "".
        flushExistingAuthTypeAndDeliveryChannel()
        // Must be assigned before makeRequest, because the response builders it calls read this
        // field.
        this.otpLength = otpLength
        return makeRequest(
            getPostIntentRequestBody(
                request.makeJson(),
                request,
                uiId
            )
        )
    }

    private fun flushExistingAuthTypeAndDeliveryChannel() {
        PriradorSDK.onCommunicationModeChange("NA")
        PriradorSDK.onAuthTypeChange("")
    }

    private fun getPostIntentRequestBody(
        requestJson: JSONObject,
        request: PriradorRequest,
        uiId: String?
    ): PostIntentRequestBody {
        // The request's channel is renamed for the server: "GOOGLE_SDK" is sent as "GMAIL" and
        // "FACEBOOK_SDK" as "FACEBOOK". Any other value passes through unchanged.
        val channel = requestJson.optString("channel")
        val alteredChannel = channel.let { alterChannelIfRequired(it) }
        // optString gives an empty string for a missing key, so absent and blank values both end
        // up as null here and in the similar fields below.
        val countryCode = requestJson.optString("countryCode")
            .let { if (it.isBlank()) null else it }
        // Silent auth is requested only when all four checks hold: the merchant config flag is
        // true (a missing config counts as false), a phone is present, the request is not custom,
        // and mobile data is active.
        val silentAuthAllowed = (
            PriradorSDK.merchantConfig?.merchant?.config?.isSilentAuthEnabled == true
                && request.phone != null
                && !request.isCustomRequest()
                && DeviceInfoUtils.isMobileDataActive()
            )
        // uiIds is a one-element list or null, and isWaBlue is true exactly when "value" is
        // missing or blank.
        return PostIntentRequestBody(
            channel = alteredChannel,
            email = requestJson.optString("email").let { if (it.isBlank()) null else it },
            hasWhatsapp = PriradorSDK.appInfo.optString("hasWhatsapp"),
            identifierType = requestJson.optString("identifierType") ?: "",
            mobile = requestJson.optString("mobile").let { if (it.isBlank()) null else it },
            selectedCountryCode = countryCode,
            silentAuthEnabled = silentAuthAllowed,
            triggerWebauthn = request.shouldTriggerWebAuthn(),
            type = requestJson.optString("type") ?: "",
            value = requestJson.optString("value"),
            expiry = requestJson.optString("expiry").let { if (it.isBlank()) null else it },
            deliveryMethod = requestJson.optString("deliveryChannel").let { if (it.isBlank()) null else it },
            otpLength = requestJson.optString("otpLength").let { if (it.isBlank()) null else it },
            uiIds = if(uiId.isNullOrBlank()) null else listOf(uiId),
            isWaBlue = requestJson.optString("value").isNullOrBlank(),
            requestId = requestJson.optString("requestId").let { if (it.isBlank()) null else it },
            clientMetaData = getJSONClientMetaDataAsString(requestJson),
            asId = PriradorSDK.asId
        )
    }

    /**
     * Returns a JSON object string that carries only "tid", and only when it is non-blank.
     * Otherwise the result is "{}", and it is null only if building the object throws.
     */
    private fun getJSONClientMetaDataAsString(
        requestJson: JSONObject
    ): String? {
        return try {
            JSONObject().apply {
                if (!requestJson.optString("tid").isNullOrBlank()) {
                    put("tid", requestJson.optString("tid"))
                }
            }.toString()
        } catch (e: Exception) {
            null
        }
    }

    private fun alterChannelIfRequired(channel: String): String {
        return when (channel) {
            "GOOGLE_SDK" -> "GMAIL"
            "FACEBOOK_SDK" -> "FACEBOOK"
            else -> channel
        }
    }

    /**
     * Maps the repository result to a response. Errors never request polling; success outcomes
     * depend on pollingRequired, channel, oneTap and the external-SDK flag.
     */
    private suspend fun makeRequest(postIntentRequestBody: PostIntentRequestBody): PostIntentUseCaseResponse {
        return when (
            val response = userAuthApiRepository.postIntent(
                PriradorSDK.state,
                postIntentRequestBody
            )
        ) {
            is ApiResponse.Error -> {
                Logger.log(Throwable(response.error.toString()))
                // The status code comes from the error body's "statusCode". optInt yields 0 when
                // that key is missing, so the 500 default applies only when the error object
                // itself is null.
                PostIntentUseCaseResponse(
                    priradorResponse = PriradorResponse(
                        ResponseTypes.INITIATE,
                        response.error?.optJSONObject("response"),
                        response.error?.optInt("statusCode") ?: 500
                    ),
                    isPollingRequired = false
                )
            }

            is ApiResponse.Success -> {
                val data = response.data
                if (data != null) {
                    val timerSettings = data.quantumLeap.timerSettings
                    // A null uid becomes "" in these settings, while the uid fields passed in
                    // responses below keep the raw nullable value.
                    val tokenAsIdAndTimerSettings = TokenAsIdUIdAndTimerSettings(
                        token = data.quantumLeap.channelAuthToken,
                        asId = data.quantumLeap.asId,
                        uid = data.quantumLeap.uid ?: "",
                        timerSettings = timerSettings
                    )
                    val pollingRequired = data.quantumLeap.pollingRequired
                    // Every successful reply with data sets the auth type to the server-chosen
                    // channel, whichever branch follows.
                    PriradorSDK.onAuthTypeChange(data.quantumLeap.channel)
                    if (pollingRequired) {
                        var initiateResp: PriradorResponse? = null
                        // For SILENT_AUTH no initiate response is parsed, so the communication
                        // mode is set here directly. For other channels, parseInitiateResponse
                        // sets it from the reply.
                        if (data.quantumLeap.channel != "SILENT_AUTH") {
                            initiateResp = parseInitiateResponse(data)
                        } else {
                            PriradorSDK.onCommunicationModeChange("SILENT_AUTH")
                        }
                        // With an external SDK, the intent URI is unpacked into SDK auth params.
                        // The channel passed in is the already renamed one, for example "GMAIL".
                        if (PriradorSDK.hasMerchantSelectedExternalSDK) {
                            return PostIntentUseCaseResponse(
                                priradorResponse = initiateResp,
                                tokenAsIdUIdAndTimerSettings = tokenAsIdAndTimerSettings,
                                sdkAuthParams = getSdkAuthParamsFromIntentAndChannel(
                                    data.quantumLeap.intent ?: "",
                                    postIntentRequestBody.channel
                                ),
                                isPollingRequired = true,
                                uid = data.quantumLeap.uid
                            )
                        } else {
                            val intent = data.quantumLeap.intent ?: ""
                            // SILENT_AUTH is marked as SNA with its own response. DEVICE returns
                            // the intent as a passkey request and does not poll, even though the
                            // server asked for polling. Any other channel returns the intent and
                            // polls.
                            return when (data.quantumLeap.channel) {
                                "SILENT_AUTH" -> PostIntentUseCaseResponse(
                                    intent = intent,
                                    priradorResponse = createSNAResponse(data.quantumLeap),
                                    tokenAsIdUIdAndTimerSettings = tokenAsIdAndTimerSettings,
                                    isPollingRequired = true,
                                    isSNA = true
                                )

                                "DEVICE" -> PostIntentUseCaseResponse(
                                    priradorResponse = initiateResp,
                                    tokenAsIdUIdAndTimerSettings = tokenAsIdAndTimerSettings,
                                    passkeyRequestStr = intent,
                                    isPollingRequired = false
                                )

                                else -> PostIntentUseCaseResponse(
                                    intent = intent,
                                    priradorResponse = initiateResp,
                                    tokenAsIdUIdAndTimerSettings = tokenAsIdAndTimerSettings,
                                    isPollingRequired = true
                                )
                            }
                        }
                    } else {
                        // When no polling is needed, a present oneTap payload wins over everything
                        // else and is reported as a ONETAP response with status 200.
                        if (data.oneTap != null) {
                            return PostIntentUseCaseResponse(
                                priradorResponse = PriradorResponse(
                                    ResponseTypes.ONETAP,
                                    data.oneTap.toJson(),
                                    200
                                ),
                                uid = data.quantumLeap.uid,
                                isPollingRequired = false
                            )
                        } else {
                            // For DEVICE this is null, because parseInitiateResponse returns null
                            // for that channel.
                            val initiateResp = parseInitiateResponse(data)
                            return if (data.quantumLeap.channel == "DEVICE") {
                                PostIntentUseCaseResponse(
                                    priradorResponse = initiateResp,
                                    tokenAsIdUIdAndTimerSettings = tokenAsIdAndTimerSettings,
                                    passkeyRequestStr = data.quantumLeap.intent,
                                    isPollingRequired = false
                                )
                            } else {
                                if (PriradorSDK.hasMerchantSelectedExternalSDK) {
                                    PostIntentUseCaseResponse(
                                        priradorResponse = initiateResp,
                                        tokenAsIdUIdAndTimerSettings = tokenAsIdAndTimerSettings,
                                        uid = data.quantumLeap.uid,
                                        sdkAuthParams = getSdkAuthParamsFromIntentAndChannel(
                                            data.quantumLeap.intent ?: "",
                                            postIntentRequestBody.channel
                                        ),
                                        isPollingRequired = false
                                    )
                                } else {
                                    // parseInitiateResponse runs a second time here. It builds an
                                    // equal response and sets the communication mode to the same
                                    // value again.
                                    PostIntentUseCaseResponse(
                                        priradorResponse = parseInitiateResponse(data),
                                        tokenAsIdUIdAndTimerSettings = tokenAsIdAndTimerSettings,
                                        intent = data.quantumLeap.intent,
                                        isPollingRequired = false
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // A success with no body is reported as an INITIATE response with error code
                    // 500 and no polling.
                    return PostIntentUseCaseResponse(
                        intent = null,
                        priradorResponse = PriradorResponse(
                            responseType = ResponseTypes.INITIATE,
                            JSONObject().apply {
                                put("errorCode", 500)
                                put("errorMessage", "Could not get data from intent")
                            },
                            500
                        ),
                        isPollingRequired = false
                    )
                }
            }
        }
    }

    private fun getSdkAuthParamsFromIntentAndChannel(
        intent: String,
        channel: String
    ): SdkAuthParams {
        val dataFromIntent = Uri.parse(intent)
        val clientToken = dataFromIntent.getQueryParameter("nonce") ?: "failed_to_fetch"
        val liveChannel =
            dataFromIntent.getQueryParameter("client_id") ?: dataFromIntent.getQueryParameter(
                "clientId"
            ) ?: "failed_to_fetch"
        val channelName = PriradorChannelType.fromString(channel)
        return SdkAuthParams(
            clientToken,
            liveChannel,
            channelName,
            listOf("email", "public_profile")
        )
    }

    /**
     * A null argument yields a 500 INITIATE error, and DEVICE yields null. Otherwise the
     * communication mode is updated, "NA" when the reply has none, and a successful initiate
     * response is built.
     */
    private fun parseInitiateResponse(data: IntentResponse?): PriradorResponse? {
        return if (data == null) {
            PriradorResponse(
                responseType = ResponseTypes.INITIATE,
                JSONObject().apply {
                    put("errorCode", 500)
                    put("errorMessage", "Got null response from intent.")
                },
                500
            )
        } else {
            if (data.quantumLeap.channel == "DEVICE") null
            else {
                // With an external SDK, the reported channel is collapsed to two values. Any
                // channel containing "FACEBOOK" becomes "FACEBOOK_SDK", and anything else, for
                // example "GMAIL", becomes "GOOGLE_SDK". The raw server channel is still passed
                // alongside it.
                val channel = if (PriradorSDK.hasMerchantSelectedExternalSDK) {
                    if (data.quantumLeap.channel.contains("FACEBOOK")) {
                        "FACEBOOK_SDK"
                    } else {
                        "GOOGLE_SDK"
                    }
                } else {
                    data.quantumLeap.channel
                }
                PriradorSDK.onCommunicationModeChange(data.quantumLeap.communicationMode ?: "NA")
                return PriradorResponse.createSuccessfulInitiateResponse(
                    data.quantumLeap.channelAuthToken,
                    channel,
                    data.quantumLeap.channel,
                    data.quantumLeap.communicationMode,
                    otpLength
                )
            }
        }
    }

    /**
     * Builds the silent-auth initiate response with the server channel in both channel slots. It
     * leaves the communication mode alone, because makeRequest has already set it to
     * "SILENT_AUTH".
     */
    private fun createSNAResponse(quantumLeap: QuantumLeap): PriradorResponse? {
        return PriradorResponse.createSuccessfulInitiateResponse(
            quantumLeap.channelAuthToken,
            quantumLeap.channel,
            quantumLeap.channel,
            quantumLeap.communicationMode,
            otpLength
        )
    }

}
