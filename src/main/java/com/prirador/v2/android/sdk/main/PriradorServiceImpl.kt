/*
 * Drives one auth request from start to the merchant's callback. start validates the request, then
 * hands it to OTP verification, the one-tap sheet, or processRequest, which posts an intent. All
 * use cases share one UserAuthApiRepository, and the transaction-status use case goes to the
 * others so polling results come back through the collectors started at construction. Every
 * response passes through invokeResponse, which drops nulls and calls the stored callback on the
 * UI thread. cleanup stops polling, cancels the collectors, logs out the social SDKs and clears
 * the callback.
 */
package com.prirador.v2.android.sdk.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.prirador.authfusion.FacebookSignInSdk
import com.prirador.authfusion.GoogleCredentialSdk
import com.prirador.autoread.main.AutoReadSDK
import com.prirador.longclaw.tc.OTScopeRequest
import com.prirador.longclaw.tc.PriradorTruecallerRequest
import com.prirador.v2.android.sdk.dto.AuthEvent
import com.prirador.v2.android.sdk.dto.OneTapIdentity
import com.prirador.v2.android.sdk.dto.PriradorRequest
import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.ProviderType
import com.prirador.v2.android.sdk.dto.ResponseTypes
import com.prirador.v2.android.sdk.dto.SdkAuthParams
import com.prirador.v2.android.sdk.dto.TokenAsIdUIdAndTimerSettings
import com.prirador.v2.android.sdk.network.model.MerchantConfigResponse
import com.prirador.v2.android.sdk.network.model.StateApiResponse
import com.prirador.v2.android.sdk.repository.EventApiRepository
import com.prirador.v2.android.sdk.repository.UserAuthApiRepository
import com.prirador.v2.android.sdk.usecase.GetMerchantConfigUseCase
import com.prirador.v2.android.sdk.usecase.GetStateUseCase
import com.prirador.v2.android.sdk.usecase.GetTransactionStatusUseCase
import com.prirador.v2.android.sdk.usecase.PostIntentUseCase
import com.prirador.v2.android.sdk.usecase.PriradorTruecallerUseCase
import com.prirador.v2.android.sdk.usecase.SNAUseCase
import com.prirador.v2.android.sdk.usecase.UseCaseProvider
import com.prirador.v2.android.sdk.usecase.VerifyCodeUseCase
import com.prirador.v2.android.sdk.usecase.VerifyOTPUseCase
import com.prirador.v2.android.sdk.utils.ApiResponse
import com.prirador.v2.android.sdk.utils.Utility
import com.prirador.v2.android.sdk.view.OneTapFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * The SDK's auth flow: one instance per initialize, holding the use cases over one repository.
 * Responses reach the merchant's callback on the main thread.
 */
internal class PriradorServiceImpl(
    val activity: Activity,
    userAuthApiTimeout: Long,
    snaTimeout: Long,
    enableLogging: Boolean,
) : PriradorService {

    companion object {
        /**
         * Shared by every instance: SupervisorJob keeps one failed child from cancelling the
         * others, and Dispatchers.IO keeps the work off the main thread. cleanup cancels only this
         * instance's collectors, never the scope itself.
         */
        internal val priradorSupervisorScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    private val userAuthApiRepository =
        UserAuthApiRepository(activity, userAuthApiTimeout, snaTimeout, enableLogging)
    internal val getTransactionStatusUseCase = GetTransactionStatusUseCase(userAuthApiRepository)
    internal val verifyCodeUseCase = VerifyCodeUseCase(userAuthApiRepository)
    internal val snaUseCase = SNAUseCase(userAuthApiRepository)
    /**
     * The Truecaller use case reaches the status and verify-code use cases through this provider,
     * so it works on the same instances as the rest of the service.
     */
    internal val trueCallerUseCase = PriradorTruecallerUseCase(object : UseCaseProvider {
        override fun getGetTransactionStatusUseCase() = getTransactionStatusUseCase
        override fun getVerifyCodeUseCase() = verifyCodeUseCase
    })
    private val postIntentUseCase = PostIntentUseCase(userAuthApiRepository)
    /**
     * OTP verification gets the shared status use case, so its results travel the same polling
     * path as intent flows.
     */
    private val verifyOTPUseCase = VerifyOTPUseCase(userAuthApiRepository, getTransactionStatusUseCase)
    private val getStateUseCase = GetStateUseCase(userAuthApiRepository)
    private val getMerchantConfigUseCase = GetMerchantConfigUseCase(userAuthApiRepository)

    /** Set when the merchant bundles the Facebook or Google sign-in module; null otherwise. */
    internal var facebookSignInSdk: FacebookSignInSdk? = null
    internal var googleSignInSdk: GoogleCredentialSdk? = null
    /**
     * While true, start skips the one-tap sheet and goes straight to processRequest.
     */
    internal var isOneTapUIDismissed = false
    /**
     * Stays -1 until start reads it from the request; processRequest passes it to the intent call.
     */
    internal var otpLength = -1
    /**
     * Null before start or setResponseCallback and after cleanup; while it is null, invokeResponse
     * drops every response.
     */
    private var responseCallback: ((PriradorResponse) -> Unit)? = null

    // Polling results and the uid they carry reach the merchant and the store as they arrive.
    private val collectors = listOf(
        priradorSupervisorScope.launch {
            // Both collectors start as soon as the instance exists, before start, and run until
            // cleanup cancels them.
            getTransactionStatusUseCase.priradorResponse.collect(TransactionStatusCollector(this@PriradorServiceImpl))
        },
        priradorSupervisorScope.launch { getTransactionStatusUseCase.uidFlow.collect(UidSaver) },
    )

    override suspend fun start(
        request: PriradorRequest,
        callback: (PriradorResponse) -> Unit,
        onFetchAsIdAndToken: (TokenAsIdUIdAndTimerSettings) -> Unit,
        onFetchUId: (String) -> Unit
    ) {
        // Stored before any check, so the failed-init and invalid-request answers below also reach
        // the merchant.
        responseCallback = callback
        otpLength = request.getOtpLength()
        // Without a merchant config the request is answered with failedToInitializeResponse and
        // nothing else runs.
        if (PriradorSDK.merchantConfig == null) {
            invokeResponse(PriradorResponse.failedToInitializeResponse)
            return
        }
        // A phone is checked only when present, and an email only for email auth, so a request
        // with neither passes.
        if ((request.phone != null && !request.isPhoneNumberWithCountryCodeValid()) ||
            (request.isEmailAuth() && !request.isEmailValid())
        ) {
            invokeResponse(PriradorResponse.createInvalidRequestError(request))
            return
        }
        // Non-intent requests go to verifyOTPUseCase with their query params, and its response
        // goes straight to the callback.
        if (!request.isIntentRequest()) {
            verifyOTPUseCase(request.getQueryParams()) { invokeResponse(it) }
            return
        }
        if (request.shouldInitializeAutoReadSDK()) {
            // Reads that carry no otp are ignored; each read code reaches the merchant as
            // OTP_AUTO_READ, status 200, body {"otp": code}.
            AutoReadSDK.registerSmsOtpReceiver(activity) {
                it.otp?.let { otp ->
                    invokeResponse(PriradorResponse(ResponseTypes.OTP_AUTO_READ, JSONObject().put("otp", otp), 200))
                }
            }
        }
        // Empty when the merchant config has no user details, which rules the sheet out.
        val identities = PriradorSDK.merchantConfig?.userDetails?.toOneTapIdentities().orEmpty()
        // The sheet shows only when all five conditions hold; otherwise the request goes to
        // processRequest with a null uiId.
        if (PriradorSDK.shouldShowPriradorOneTapUI && !isOneTapUIDismissed && identities.isNotEmpty() &&
            !request.isSSORequest() && !request.shouldTriggerWebAuthn()
        ) {
            // The sheet answers through the handlers, which resume once the request is processed.
            coroutineScope {
                // start stays suspended until a handler resumes cont, and coroutineScope also
                // waits for any child the handlers launch on this scope.
                suspendCancellableCoroutine<Unit> { cont ->
                    activity.runOnUiThread {
                        // The sheet is shown from the UI thread, since start runs in a coroutine
                        // that need not be on it.
                        OneTapFragment.show(
                            activity,
                            StartOneTapHandler(this, this@PriradorServiceImpl, onFetchAsIdAndToken, onFetchUId, cont)::invoke,
                            identities,
                            StartDismissHandler(this@PriradorServiceImpl, this, request, onFetchAsIdAndToken, onFetchUId, cont)::invoke
                        )
                    }
                }
            }
            // Once the sheet's handlers have resumed, start returns without calling processRequest
            // itself.
            return
        }
        processRequest(request, null, onFetchAsIdAndToken, onFetchUId)
    }

    internal suspend fun processRequest(
        request: PriradorRequest,
        uiId: String?,
        onFetchAsIdAndToken: (TokenAsIdUIdAndTimerSettings) -> Unit,
        onFetchUId: (String) -> Unit,
    ) {
        // uiId is null unless the request came from a one-tap identity.
        val intentResponse = postIntentUseCase(getTransactionStatusUseCase, request, uiId, otpLength)
        coroutineScope {
            // Null uids are filtered out before onFetchUId, and coroutineScope keeps
            // processRequest suspended until every coroutine launched here finishes.
            handleIntentResponse(intentResponse, this@PriradorServiceImpl, onFetchAsIdAndToken, { uid -> uid?.let(onFetchUId) }, request)
        }
    }

    internal suspend fun startExternalSdkAuth(sdkAuthParams: SdkAuthParams?, onFetchUId: (String?) -> Unit) {
        // Null params end the call with no response to the merchant.
        sdkAuthParams ?: return
        coroutineScope { startExternalSdkAuth(sdkAuthParams, this@PriradorServiceImpl, onFetchUId) }
    }

    /**
     * Signs in (or registers, for creation options) with the device's passkey, then has the
     * server verify what the authenticator returned.
     */
    internal suspend fun authorizeViaPasskey(
        passkeyRequest: String?,
        requestId: String,
        onFetchUId: (String?) -> Unit
    ) {
        // A missing request is answered as VERIFY, status 400, "Passkey request missing"; the
        // early return yields Unit.
        val requestStr = passkeyRequest ?: return invokeResponse(
            PriradorResponse(ResponseTypes.VERIFY, Utility.makeError("400", "Passkey request missing"), 400)
        )
        val webAuthn = PriradorWebAuthn(activity)
        // The request must parse as a JSON object; the key pubKeyCredParams selects registration,
        // and its absence selects sign-in.
        val result = if (JSONObject(requestStr).has("pubKeyCredParams")) webAuthn.registerPasskey(requestStr)
        else webAuthn.signInViaPasskey(requestStr)
        when (result) {
            is ApiResponse.Error -> invokeResponse(
                PriradorResponse(ResponseTypes.VERIFY, result.error?.put("authType", "DEVICE"), 400)
            )
            is ApiResponse.Success -> {
                // The authenticator's data, or "" when null, is verified with an empty first
                // value; the response goes to the callback and a non-null uid to onFetchUId.
                val (response, uid) = verifyCodeUseCase(
                    PriradorSDK.getVerifyCodeQueryParams("", result.data.orEmpty(), requestId),
                    getTransactionStatusUseCase
                )
                invokeResponse(response)
                uid?.let(onFetchUId)
            }
        }
    }

    /**
     * The callback field is read when the UI-thread task runs, so a callback cleared by cleanup in
     * between is not called.
     */
    internal fun invokeResponse(response: PriradorResponse?) {
        response ?: return
        activity.runOnUiThread { responseCallback?.invoke(response) }
    }

    /**
     * Builds the INITIATE error for an intent that was not fulfilled, with status 500.
     */
    internal fun parseIntentNotFulfilled(message: String): PriradorResponse =
        PriradorResponse(ResponseTypes.INITIATE, Utility.makeError("500", message), 500)

    /** The state or merchant config could not be fetched, even after a retry. */
    private fun onApiErrorEvent(error: JSONObject?) {
        // Sends native_api_error with the error, or an empty object when null, then reports failed
        // initialization.
        pushEvent("native_api_error", error ?: JSONObject())
        invokeResponse(PriradorResponse.failedToInitializeResponse)
    }

    /**
     * Params are put in order: fallback, provider, then providerInfo. A providerInfo key named
     * fallback or provider overwrites the value set before it.
     */
    override fun userAuthEvent(
        event: AuthEvent,
        fallback: Boolean,
        providerType: ProviderType,
        providerInfo: Map<String, String>
    ) {
        val eventParams = JSONObject()
        eventParams.put("fallback", fallback)
        eventParams.put("provider", with(ProviderType) { providerType.toNativeName() })
        providerInfo.forEach { eventParams.put(it.key, it.value) }
        pushEvent(with(AuthEvent) { event.toNativeName() }, eventParams)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Facebook sees every activity result; Truecaller sees them only when the activity is a
        // FragmentActivity.
        facebookSignInSdk?.onActivityResult(requestCode, resultCode, data)
        if (activity is FragmentActivity) {
            trueCallerUseCase.onActivityResult(activity, requestCode, resultCode, data)
        }
    }

    override fun fetchState(queryParams: Map<String, String>, onComplete: (StateApiResponse) -> Unit) {
        // A state call that fails goes to onApiErrorEvent, which also answers the merchant.
        getStateUseCase(queryParams, onComplete, ::onApiErrorEvent, false)
    }

    override fun fetchMerchantConfig(
        onComplete: (MerchantConfigResponse) -> Unit,
        queryParams: Map<String, String>
    ) {
        // The config reaches onComplete through FetchMerchantConfigCallback, which also gets this
        // service.
        getMerchantConfigUseCase(queryParams, FetchMerchantConfigCallback(onComplete, this), ::onApiErrorEvent, false)
    }

    override suspend fun performOneTap(
        identity: OneTapIdentity,
        onFetchUId: (String) -> Unit,
        onFetchAsIDTokenUId: (TokenAsIdUIdAndTimerSettings) -> Unit
    ) {
        // One-tap builds a fresh request from the identity and posts it with that identity's uiId.
        processRequest(
            PriradorRequest().apply { setValueForOneTap(identity.identity) },
            identity.uiId,
            onFetchAsIDTokenUId,
            onFetchUId
        )
    }

    /**
     * Sends the event with empty params.
     */
    internal fun pushEvent(eventName: String) = pushEvent(eventName, JSONObject())

    override fun pushEvent(eventName: String, eventParams: JSONObject, requestId: String?, musId: String?) {
        EventApiRepository.sendEvent(eventName, eventParams, requestId, musId)
    }

    override fun setResponseCallback(callback: (PriradorResponse) -> Unit) {
        responseCallback = callback
    }

    override suspend fun onNewIntent(queryParams: Map<String, String>, onFetchUId: (String) -> Unit) {
        // Verifies the code carried by the new intent's query params; the response goes to the
        // callback, and a non-null uid to onFetchUId.
        val (response, uid) = verifyCodeUseCase(queryParams, getTransactionStatusUseCase)
        invokeResponse(response)
        uid?.let(onFetchUId)
    }

    override fun cleanup() {
        // Polling stops first, then the collectors that forward its results are cancelled.
        getTransactionStatusUseCase.stopPollingAndResetPreviousValues()
        collectors.forEach { it.cancel() }
        facebookSignInSdk?.logout()
        googleSignInSdk?.logout()
        // Responses after this are dropped until setResponseCallback or start sets a new callback.
        responseCallback = null
    }

    override fun initTrueCaller(
        context: Context,
        request: PriradorTruecallerRequest,
        callback: () -> OTScopeRequest?
    ): Boolean = trueCallerUseCase.initTrueCaller(context, request, callback)

    override fun clearTruecaller() {
        trueCallerUseCase.clear()
    }
}
