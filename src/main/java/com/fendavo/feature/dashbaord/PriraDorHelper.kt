package com.fendavo.feature.dashbaord

import android.app.Activity
import com.prirador.v2.android.sdk.dto.PriradorRequest
import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.ResponseTypes
import com.prirador.v2.android.sdk.main.PriradorSDK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The app's PriraDor driver: it starts PriradorSDK, asks it for a phone sign-in or an OTP check,
 * and hands each PriradorResponse through the tasks of this package to the callbacks of the
 * screen that asked.
 */
class PriraDorHelper {

    // Responses arrive on the main thread; the tasks suspend, so each runs in a coroutine there.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var initialisationCallback: PriraDorInitialisationCallback? = null
    private var callbacks: PriraDorHelperCallbacks? = null

    /**
     * The SDK fetches its state and merchant config; the callback hears whether that succeeded.
     */
    fun initialise(activity: Activity, appId: String, callback: PriraDorInitialisationCallback) {
        initialisationCallback = callback
        PriradorSDK.initialize(appId, activity, showOneTapAutomatically = false)
        PriradorSDK.setResponseCallback(::onResponse)
    }

    /** Starts a sign-in of the number: silent auth where the network allows it, else an OTP. */
    suspend fun startPhoneAuth(phoneNumber: String, countryCode: String, callbacks: PriraDorHelperCallbacks) {
        this.callbacks = callbacks
        PriradorSDK.start(PriradorRequest().apply { setPhoneNumber(phoneNumber, countryCode) }, ::onResponse)
    }

    /** Checks the OTP that PriraDor sent to the number. */
    suspend fun verifyOtp(phoneNumber: String, countryCode: String, otp: String, callbacks: PriraDorHelperCallbacks) {
        this.callbacks = callbacks
        PriradorSDK.start(PriradorRequest().apply {
            setPhoneNumber(phoneNumber, countryCode)
            setOtp(otp)
        }, ::onResponse)
    }

    private fun onResponse(response: PriradorResponse) {
        scope.launch { dispatch(response) }
    }

    private suspend fun dispatch(response: PriradorResponse) {
        val data = response.response
        val initialising = initialisationCallback
        if (initialising != null && (response.responseType == ResponseTypes.SDK_READY || response.responseType == ResponseTypes.FAILED)) {
            initialisationCallback = null
            initialising.onInitialized(response.responseType == ResponseTypes.SDK_READY)
            return
        }
        val callbacks = callbacks ?: return
        val errorMessage = data?.optString("errorMessage").orEmpty()
        when (response.responseType) {
            ResponseTypes.INITIATE -> when {
                response.statusCode != 200 -> authFailure(callbacks, errorMessage)
                data?.optString("authType") == "SILENT_AUTH" -> silentAuthInProgressTask(callbacks)
                else -> moveToVerifyOtpTask(callbacks)
            }
            ResponseTypes.FALLBACK_TRIGGERED -> moveToVerifyOtpTask(callbacks)
            ResponseTypes.DELIVERY_STATUS -> otpDeliveredTask(callbacks, data?.optString("deliveryChannel"))
            ResponseTypes.OTP_AUTO_READ -> otpAutoReadTask(callbacks, data?.optString("otp").orEmpty())
            ResponseTypes.ONETAP, ResponseTypes.VERIFY -> {
                val token = data?.optJSONObject("data")?.optString("token").orEmpty()
                if (response.statusCode == 200 && token.isNotBlank()) authSuccessTask(response, callbacks, token)
                else authFailure(callbacks, errorMessage)
            }
            ResponseTypes.FAILED -> authFailure(callbacks, errorMessage)
            ResponseTypes.SDK_READY -> {}
        }
    }

    private suspend fun authFailure(callbacks: PriraDorHelperCallbacks, errorMessage: String) {
        if (errorMessage.isBlank()) authFailureTask(callbacks) else authFailureWithMessageTask(callbacks, errorMessage)
    }
}
