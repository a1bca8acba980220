/*
 * Holds the SDK's session state in a singleton and hands the actual work to a PriradorService that
 * `initialize` creates. `initialize` sets up ids, app and device info and the service. It then
 * loads the state value, from secure preferences or from the network, then the merchant config,
 * and finally moves `sdkState` to READY. `start`, `performOneTap` and `onNewIntent` pass work to
 * the service and write the returned token, asId and uid back here, saving uid each time. A
 * deep-link code that arrives before READY is held in `pendingCode` and verified once the config
 * arrives.
 */
package com.prirador.v2.android.sdk.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.prirador.autoread.main.AutoReadSDK
import com.prirador.longclaw.tc.OTScopeRequest
import com.prirador.longclaw.tc.PriradorTruecallerRequest
import com.prirador.v2.android.sdk.dto.AuthEvent
import com.prirador.v2.android.sdk.dto.OneTapIdentity
import com.prirador.v2.android.sdk.dto.PriradorChannelType
import com.prirador.v2.android.sdk.dto.PriradorRequest
import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.ProviderType
import com.prirador.v2.android.sdk.network.model.ChannelConfig
import com.prirador.v2.android.sdk.network.model.MerchantConfigResponse
import com.prirador.v2.android.sdk.utils.DeviceInfoUtils
import com.prirador.v2.android.sdk.utils.Logger
import com.prirador.v2.android.sdk.utils.PriradorSecurePreferencesHelper
import com.prirador.v2.android.sdk.utils.Utility
import java.lang.reflect.InvocationTargetException
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

object PriradorSDK {
    internal var merchantRequest: PriradorRequest? = null
        private set
    /**
     * Channel from the previous `start`, compared with the next request's channel to decide
     * whether to reset session values.
     */
    private var userSelectedOAuthChannel: PriradorChannelType? = null
    internal var hasMerchantSelectedExternalSDK = false
        private set
    /**
     * Null before `initialize` and after `cleanup`; every call on it uses `?.`, so those calls
     * then do nothing.
     */
    private var priradorService: PriradorService? = null
    internal var merchantConfig: MerchantConfigResponse? = null
        private set
    /**
     * Built in `initialize` from the saved uid and sent with both the state and merchant-config
     * fetches; reading it before `initialize` throws UninitializedPropertyAccessException.
     */
    private lateinit var merchantConfigQueryParams: Map<String, String>
    private var provideOneTapDataToMerchant: ((List<OneTapIdentity>) -> Unit)? = null
    internal lateinit var loginUri: String
        private set
    internal var appId = ""
        private set
    internal var state = ""
        private set
    internal var tsId = ""
        private set
    internal var inId = ""
        private set
    internal var uid: String? = null
        private set
    internal var token = ""
        private set
    internal var asId = ""
        private set
    internal var packageName = ""
        private set
    /**
     * Starts at 1; `getEventCounterAndIncrement` returns the current value and then adds one, so
     * the first event gets 1.
     */
    private var eventCounter = 1
    private var otpHash = ""
    internal var shouldShowPriradorOneTapUI = true
        private set
    /**
     * Deep-link code received while `sdkState` is NOT_READY; a later code overwrites an earlier
     * one, so only the latest is kept.
     */
    private var pendingCode = ""
    internal lateinit var appInfo: JSONObject
        private set
    internal lateinit var deviceInfo: JSONObject
        private set
    /**
     * Both timeouts are in milliseconds and are read only when `initialize` builds the service, so
     * `setExtras` must run before `initialize` to take effect.
     */
    private var snaTimeout = 5000L
    private var userAuthApiTimeout = 20000L
    private var enableLogging: Boolean = false
    internal var communicationMode: String = "NA"
        private set

    internal var authType = ""
        private set
    internal var phoneIntentChannel = ""
        private set
    internal var emailIntentChannel = ""
        private set
    internal var priradorSecurePreferencesHelper: PriradorSecurePreferencesHelper? = null
    /**
     * Gates `onNewIntent`: codes are queued while NOT_READY and verified at once when READY.
     */
    private var sdkState: SdkState = SdkState.NOT_READY

    fun initialize(
        appId: String,
        activity: Activity,
        showOneTapAutomatically: Boolean = true,
        getOneTapData: ((List<OneTapIdentity>) -> Unit)? = null,
        loginUri: String? = null,
    ): Unit {
        // A blank appId returns before anything is set, leaving the service null.
        if (appId.isBlank()) {
            Logger.log(Throwable("APPID cannot be blank."))
            return
        }
        // Must come before `getOrGenerateInstallationId` and `fetchUid`, which read through this
        // helper.
        priradorSecurePreferencesHelper = PriradorSecurePreferencesHelper(activity)
        this.loginUri = if (loginUri.isNullOrBlank())
            "prirador.${appId.lowercase()}://prirador"
        else
            loginUri
        this.appId = appId
        // tsId is new on every `initialize`, while inId is saved and reused across launches.
        tsId = generateRandomId()
        inId = getOrGenerateInstallationId()
        this.shouldShowPriradorOneTapUI = showOneTapAutomatically
        appInfo = DeviceInfoUtils.getAppInfo(activity)
        // Keeps only the first 11 characters of the precomputed app hash.
        this.otpHash = DeviceInfoUtils.getPreComputedAppHash().substring(0, 11)
        this.packageName = appInfo.getString("packageName")
        this.deviceInfo = DeviceInfoUtils.getDeviceInfo(activity)
        // uid has to be loaded before `getMerchantConfigQueryParams`, which adds it only when it
        // is not blank.
        this.uid = fetchUid()
        this.merchantConfigQueryParams = getMerchantConfigQueryParams()
        this.provideOneTapDataToMerchant = getOneTapData
        // The service receives the timeouts and logging flag as they are at this moment.
        priradorService =
            PriradorServiceImpl(activity, userAuthApiTimeout, snaTimeout, enableLogging)

        // Resetting to NOT_READY means codes that arrive during a re-initialize are queued rather
        // than verified against stale config.
        sdkState = SdkState.NOT_READY
        fetchStateAndMerchantConfig(getOneTapData)
    }

    fun setResponseCallback(callback: (response: PriradorResponse) -> Unit) {
        priradorService?.setResponseCallback(callback)
        val headlessLogEvent = "native_set_headless_callback"
        val headlessLogEventParams = JSONObject()
        priradorService?.pushEvent(headlessLogEvent, headlessLogEventParams)
    }

    suspend fun start(
        request: PriradorRequest,
        callback: (response: PriradorResponse) -> Unit
    ) {
        // A reset happens only when both the previous and the new channel are set and differ; it
        // clears token, asId and the external-SDK flag but keeps uid.
        if (request.getSelectedChannelType() != null && userSelectedOAuthChannel != null && request.getSelectedChannelType() != userSelectedOAuthChannel) {
            //New channel being login via. Reset.
            resetStates()
        }
        // Drops any queued code so it cannot be verified later against this new request.
        pendingCode = ""
        userSelectedOAuthChannel = request.getSelectedChannelType()
        merchantRequest = request
        val headlessLogEvent = "native_start_headless"
        val headlessLogEventParams = request.makeJson() ?: JSONObject()
        priradorService?.pushEvent(headlessLogEvent, headlessLogEventParams)
        // The first lambda receives a result with token, asId and uid; the second receives only a
        // uid. Missing values become "", and both save uid.
        priradorService?.start(request, callback, {
            this.token = it.token ?: ""
            this.asId = it.asId ?: ""
            this.uid = it.uid ?: ""
            saveUid()
        }, {
            this.uid = it
            saveUid()
        })
    }

    fun startAsync(
        request: PriradorRequest,
        callback: (response: PriradorResponse) -> Unit
    ): Job {
        // Runs in the service's supervisor scope; the returned Job lets the caller cancel the
        // flow.
        return PriradorServiceImpl.priradorSupervisorScope.launch {
            start(request, callback)
        }
    }

    suspend fun initiatePasskeyAuthorization(
        requestId: String,
        callback: (response: PriradorResponse) -> Unit
    ) {
        // The passkey flow is a plain `start` whose request carries only the request id.
        start(PriradorRequest().apply {
            setRequestId(requestId)
        }, callback)
    }

    fun initiatePasskeyAuthorizationAsync(
        requestId: String,
        callback: (response: PriradorResponse) -> Unit
    ): Job {
        return PriradorServiceImpl.priradorSupervisorScope.launch {
            initiatePasskeyAuthorization(requestId, callback)
        }
    }

    suspend fun performOneTap(identity: OneTapIdentity) {
        // Here the lambda order is the reverse of `start`: the uid-only callback comes first, then
        // the one with token, asId and uid.
        priradorService?.performOneTap(
            identity,
            {
                this.uid = it
                saveUid()
            }, {
                this.token = it.token ?: ""
                this.asId = it.asId ?: ""
                this.uid = it.uid ?: ""
                saveUid()
            }
        )
    }

    fun setExtras(
        userAuthApiTimeout: Long = 20000,
        snaTimeout: Long = 5000,
        showCalls: Boolean = false
    ) {
        this.userAuthApiTimeout = userAuthApiTimeout
        this.snaTimeout = snaTimeout
        this.enableLogging = showCalls
    }

    suspend fun onNewIntent(intent: Intent) {
        val headlessLogEvent = "native_new_intent"
        val headlessLogEventParams = JSONObject()
        priradorService?.pushEvent(headlessLogEvent, headlessLogEventParams)
        // Nothing happens when there is no code parameter or it is empty.
        val data = intent.data
        // Only links whose host is "prirador" are handled, so a custom loginUri with another host
        // is ignored here.
        if (data != null && data.host == "prirador") {
            val code = data.getQueryParameter("code")
            if (!code.isNullOrEmpty()) {
                // The code is held until `fetchMerchantConfig` succeeds and verifies it.
                if (sdkState == SdkState.NOT_READY) {
                    Logger.log("enqueuing pending code in onNewIntent as sdk state is not_ready")
                    pendingCode = code
                } else {
                    Logger.log("processing code verification in onNewIntent as sdk state is ready")
                    priradorService?.onNewIntent(
                        getVerifyCodeQueryParams(code)
                    ) {
                        this.uid = it
                        saveUid()
                    }
                }
            }
        }
    }

    fun onNewIntentAsync(intent: Intent) {
        PriradorServiceImpl.priradorSupervisorScope.launch {
            onNewIntent(intent)
        }
    }

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        priradorService?.onActivityResult(requestCode, resultCode, data)
    }

    fun cleanup() {
        // After this the service and preferences helper are null, so calls do nothing until
        // `initialize` runs again; token, uid and the other in-memory fields are kept.
        AutoReadSDK.unregisterSmsOtpReceiver()
        priradorService?.clearTruecaller()
        priradorService?.cleanup()
        priradorService = null
        priradorSecurePreferencesHelper = null
    }


    /**
     * Returns "" when the helper is null or nothing is stored.
     */
    private fun fetchUid(): String =
        priradorSecurePreferencesHelper?.getString("prirador_longclaw_uid") ?: ""

    private fun saveUid() {
        // A null uid is stored as "".
        priradorSecurePreferencesHelper?.saveString("prirador_longclaw_uid", uid ?: "")
    }

    private fun getOrGenerateInstallationId(): String {
        // Once generated, the installation id is saved and returned unchanged on later launches.
        val inId =
            priradorSecurePreferencesHelper?.getString("prirador_longclaw_inid")
                ?: ""
        if (inId.isBlank()) {
            val newInId = generateRandomId()
            priradorSecurePreferencesHelper?.saveString(
                "prirador_longclaw_inid",
                newInId
            )
            return newInId
        }
        return inId
    }

    private fun generateRandomId(): String {
        val uuid = UUID.randomUUID()
        // Produces a random UUID followed by a hyphen and the current epoch time in milliseconds.
        return "$uuid-${System.currentTimeMillis()}"
    }

    private fun fetchStateAndMerchantConfig(
        getOneTapData: ((List<OneTapIdentity>) -> Unit)?,
        onComplete: (() -> Unit)? = null
    ) {
        // `.let`, not `?.let`, so a null value also reaches the blank check and falls through to
        // the network fetch.
        priradorSecurePreferencesHelper?.getString("prirador_longclaw_state")
            .let {
                if (!it.isNullOrBlank()) {
                    this.state = it
                    fetchMerchantConfig(getOneTapData, onComplete)
                } else {
                    priradorService?.fetchState(
                        merchantConfigQueryParams
                    ) {
                        // A missing state is saved as "", so the next `initialize` fetches it
                        // again.
                        this.state = it.state ?: ""
                        priradorSecurePreferencesHelper?.saveString(
                            "prirador_longclaw_state",
                            it.state ?: ""
                        )
                        fetchMerchantConfig(getOneTapData, onComplete)
                    }
                }
            }
    }

    private fun fetchMerchantConfig(
        getOneTapData: ((List<OneTapIdentity>) -> Unit)?,
        onComplete: (() -> Unit)?
    ) {
        priradorService?.fetchMerchantConfig(
            {
                // `onComplete` runs before the config is stored; neither caller shown here passes
                // one.
                onComplete?.invoke()
                this.merchantConfig = it
                this.phoneIntentChannel = getIntentChannelFromConfig(it.channelConfig, true)
                this.emailIntentChannel = getIntentChannelFromConfig(it.channelConfig, false)
                // READY is set before the pending code is handled, so any new intent from now on
                // is verified directly.
                sdkState = SdkState.READY
                if (pendingCode.isNotEmpty()) {
                    // The code is copied and cleared first, so it is verified only once.
                    val code = pendingCode
                    pendingCode = ""
                    Logger.log("going for pending code verification after init")
                    PriradorServiceImpl.priradorSupervisorScope.launch {
                        priradorService?.onNewIntent(
                            getVerifyCodeQueryParams(code)
                        ) {
                            this@PriradorSDK.uid = it
                            saveUid()
                        }
                    }
                }
                getOneTapData?.let {
                    val userDetails = this.merchantConfig?.userDetails
                    // With no user details, the merchant callback still receives an empty list.
                    it(userDetails?.toOneTapIdentities() ?: emptyList())
                }
                val headlessLogEvent = "native_init_headless"
                val headlessLogEventParams = JSONObject()
                priradorService?.pushEvent(headlessLogEvent, headlessLogEventParams)
            }, merchantConfigQueryParams
        )
    }

    private fun getIntentChannelFromConfig(
        channelConfig: List<ChannelConfig>?,
        isMobile: Boolean
    ): String {
        // Returns the name of the first channel of type INPUT under any entry with the matching
        // identifier type. For example, MOBILE entries with channels [OUTPUT a, INPUT b] give "b";
        // no match gives "".
        if (isMobile) {
            channelConfig?.forEach {
                if (it.identifierType == "MOBILE") {
                    it.channel?.forEach { channel ->
                        if (channel.type == "INPUT") {
                            // A match with a null name returns "" and ends the search.
                            return channel.name ?: ""
                        }
                    }
                }
            }
        } else {
            channelConfig?.forEach {
                if (it.identifierType == "EMAIL") {
                    it.channel?.forEach { channel ->
                        if (channel.type == "INPUT") {
                            return channel.name ?: ""
                        }
                    }
                }
            }
        }
        return ""
    }

    private fun getMerchantConfigQueryParams(): Map<String, String> {
        // Holds at most one key, uid; the map is empty when no uid is saved.
        val resultMap = mutableMapOf<String, String>()
        if (!uid.isNullOrBlank()) {
            resultMap["uid"] = uid!!
        }
        return resultMap
    }

    internal fun getVerifyCodeQueryParams(
        code: String,
        webAuthnData: String = "",
        requestId: String = "",
    )
            : Map<String, String> {
        val queryParams = HashMap<String, String>()
        // `appInfo` is set in `initialize`; a missing "hasWhatsapp" key makes `getString` throw
        // JSONException.
        val hasWhatsapp = appInfo.getString("hasWhatsapp")
        queryParams["hasWhatsapp"] = hasWhatsapp
        queryParams["code"] = code
        // The passkey fields are added only when webAuthn data is present, and the channel is
        // always "DEVICE" in that case.
        if (webAuthnData.isNotBlank()) {
            queryParams["webauthnData"] = webAuthnData
            queryParams["channel"] = "DEVICE"
            queryParams["requestId"] = requestId
        }
        return queryParams
    }

    internal fun onCommunicationModeChange(newCommunicationMode: String) {
        // A blank mode is stored as "NA", the same value the field starts with.
        this.communicationMode = newCommunicationMode.ifBlank {
            "NA"
        }
    }

    fun commit(response: PriradorResponse) {
        // The converter supplies the event params, token and user id that are pushed as the commit
        // event.
        Utility.convertToEventParamsJson(response) { eventParams, token, userId ->
            priradorService?.pushEvent("native_headless_merchant_commit", eventParams, token, userId)
        }
    }

    @Throws(JSONException::class)
    fun userAuthEvent(
        event: AuthEvent,
        fallback: Boolean = false,
        providerType: ProviderType,
        providerInfo: Map<String, String> = emptyMap()
    ) {
        priradorService?.userAuthEvent(event, fallback, providerType, providerInfo)
    }

    internal fun pushEvent(eventName: String, eventParams: JSONObject) {
        priradorService?.pushEvent(eventName, eventParams)
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchFieldException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun initTrueCaller(
        context: Context,
        request: PriradorTruecallerRequest,
        callback: () -> OTScopeRequest
    ): Boolean {
        // Returns false when the SDK has not been initialized or has been cleaned up.
        return priradorService?.initTrueCaller(context, request, callback) ?: false
    }

    internal fun getEventCounterAndIncrement(): Int {
        return eventCounter++
    }

    internal fun onAuthTypeChange(newAuthType: String) {
        authType = newAuthType
    }

    /**
     * Clears the per-login values only; uid, state and the ids persist.
     */
    internal fun resetStates() {
        token = ""
        asId = ""
        hasMerchantSelectedExternalSDK = false
        userSelectedOAuthChannel = null
    }

    internal fun setHashMerchantSelectedExternalSDK(hasSelected: Boolean) {
        hasMerchantSelectedExternalSDK = hasSelected
    }
}
