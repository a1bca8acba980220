/*
 * Wraps an SDK result as a response type, an optional JSON payload and a status code, and supplies
 * factories for fixed outcomes. Most factories put errorCode and errorMessage into the payload and
 * reuse that code as the status code. createUnauthorizedResponse always reports status 401 and
 * createInvalidRequestError always reports 4000, whatever errorCode they receive.
 */
package com.prirador.v2.android.sdk.dto

import com.prirador.v2.android.sdk.utils.Utility
import org.json.JSONException
import org.json.JSONObject

data class PriradorResponse(
    val responseType: ResponseTypes,
    val response: JSONObject?, val statusCode: Int?
) {
    companion object {
        /**
         * These two responses are shared single instances holding mutable JSONObjects, so any
         * change to their payload is seen by every later use.
         */
        internal val failedToInitializeResponse =
            PriradorResponse(ResponseTypes.FAILED, JSONObject().apply {
                put("errorCode", "5003")
                put("errorMessage", "Failed to initialize the SDK")
            }, 5003)

        internal val sdkReady = PriradorResponse(
            ResponseTypes.SDK_READY, JSONObject().apply {
                put("success", true)
            }, 200
        )

        internal fun createUnauthorizedResponse(
            errorCode: String = "401",
            errorMessage: String = "UnAuthorized request! Please check your appId."
        ): PriradorResponse {
            return PriradorResponse(
                ResponseTypes.INITIATE, JSONObject().apply {
                    put("errorMessage", errorMessage)
                    put("errorCode", errorCode)
                }, 401
            )
        }

        internal fun createInactiveOAuthChannelError(channel: String): PriradorResponse {
            return PriradorResponse(
                ResponseTypes.INITIATE, JSONObject().apply {
                    // The code is stored as a number here, while the other factories store
                    // errorCode as a string.
                    put("errorCode", 4003)
                    put("errorMessage", "The request channel is incorrect, see details.")
                    put(
                        "details",
                        JSONObject().apply {
                            put(
                                "channelType",
                                "$channel channel is not active. Please enable it from the PRIRADOR Dashboard"
                            )
                        }
                    )
                }, 4003
            )
        }

        internal fun create2FAEnabledError(): PriradorResponse {
            return PriradorResponse(
                ResponseTypes.INITIATE,
                Utility.makeError("4001", "PriraDor headless SDK doesn't support 2FA as of now."),
                4001
            )
        }

        /**
         * With a request, the details come from its own checks: "phone" when it is phone auth with
         * an invalid number, and "email" when it is email auth with an invalid address. Both keys
         * can appear, or neither, which leaves an empty object. Without a request the given
         * details are used, and a null value makes org.json drop the key.
         */
        internal fun createInvalidRequestError(
            request: PriradorRequest?,
            details: JSONObject? = null,
            errorCode: String = "4000"
        ): PriradorResponse {
            return PriradorResponse(
                ResponseTypes.INITIATE,
                Utility.makeError(errorCode, "The request values are incorrect, see details.")
                    .apply {
                        request?.also {
                            put("details", JSONObject().apply {
                                if (it.isPhoneAuth() && !it.isPhoneNumberWithCountryCodeValid()) {
                                    put("phone", "Please enter a valid phone number")
                                }
                                if (it.isEmailAuth() && !it.isEmailValid()) {
                                    put("email", "Please enter a valid email address")
                                }
                            })
                        } ?: run {
                            put("details", details)
                        }
                    }, 4000
            )
        }

        @Throws(JSONException::class)
        internal fun createSuccessfulInitiateResponse(
            requestId: String?,
            channel: String,
            authType: String,
            deliveryChannel: String?,
            otpLength: Int
        ): PriradorResponse {
            return PriradorResponse(ResponseTypes.INITIATE,
                JSONObject().apply {
                    put("requestId", requestId)
                    put("channel", channel)
                    put("authType", authType)
                    if (!deliveryChannel.isNullOrBlank()) put("deliveryChannel", deliveryChannel)
                    // otpLength is added only for the OTP and OTP_LINK channels and only when it
                    // is not -1, e.g. when getOtpLength returned 4 or 6.
                    if (otpLength != -1 && (channel == "OTP" || channel == "OTP_LINK")) put(
                        "otpLength",
                        otpLength
                    )
                }, 200)
        }

        @Throws(JSONException::class)
        internal fun getSnaTransactionFinalTimeout(): PriradorResponse {
            return PriradorResponse(
                ResponseTypes.INITIATE,
                JSONObject().apply {
                    put("errorCode", "9106")
                    put("errorMessage", "Transaction timeout")
                }, 9106
            )
        }

        internal fun createVerifyFailed(
            statusCode: Int?,
            response: JSONObject,
            authType: String
        ): PriradorResponse {
            // The caller's JSON object is modified in place to add authType, and that same object
            // is returned.
            return PriradorResponse(ResponseTypes.VERIFY, response.apply {
                put("authType", authType)
            }, statusCode)
        }
    }
}
