/*
 * Declares the operations of the SDK's service layer: the start and one-tap authentication flows,
 * auth event reporting, state and merchant configuration fetches, forwarding of activity results
 * and new intents, pushing named events with JSON parameters, and Truecaller setup and teardown.
 * Most results come back through callbacks rather than return values. start, performOneTap and
 * onNewIntent are suspend functions, so they must be called from a coroutine.
 */
package com.prirador.v2.android.sdk.main

import android.content.Context
import android.content.Intent
import com.prirador.longclaw.tc.OTScopeRequest
import com.prirador.longclaw.tc.PriradorTruecallerRequest
import com.prirador.v2.android.sdk.dto.AuthEvent
import com.prirador.v2.android.sdk.dto.OneTapIdentity
import com.prirador.v2.android.sdk.dto.PriradorRequest
import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.ProviderType
import com.prirador.v2.android.sdk.dto.TokenAsIdUIdAndTimerSettings
import com.prirador.v2.android.sdk.network.model.MerchantConfigResponse
import com.prirador.v2.android.sdk.network.model.StateApiResponse
import org.json.JSONObject

internal interface PriradorService {
    /**
     * Responses of the flow go to callback. The fetched token, asId, uid and timer settings go to
     * onFetchAsIdAndToken, and the uid alone goes to onFetchUId.
     */
    suspend fun start(request: PriradorRequest,
              callback: (PriradorResponse) -> Unit,
              onFetchAsIdAndToken: (TokenAsIdUIdAndTimerSettings) -> Unit,
              onFetchUId: (String) -> Unit)
    /**
     * fallback defaults to false and providerInfo to an empty map, so callers only need to pass
     * event and providerType.
     */
    fun userAuthEvent(
        event: AuthEvent,
        fallback:Boolean = false,
        providerType: ProviderType,
        providerInfo: Map<String, String> = mapOf()
    )
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    /**
     * Neither fetch returns its response directly; each passes it to onComplete.
     */
    fun fetchState(queryParams: Map<String, String>, onComplete: (StateApiResponse) -> Unit)
    fun fetchMerchantConfig(onComplete: (MerchantConfigResponse) -> Unit, queryParams: Map<String, String>)
    suspend fun performOneTap(identity: OneTapIdentity,
                      onFetchUId: (String) -> Unit,
                      onFetchAsIDTokenUId: (TokenAsIdUIdAndTimerSettings) -> Unit
    )
    /**
     * requestId and musId default to null, so an event can be pushed with only a name and its
     * parameters.
     */
    fun pushEvent(
        eventName:String,
        eventParams: JSONObject,
        requestId:String? = null,
        musId:String? = null
    )
    /**
     * Registers a callback to be invoked with authentication responses.
     *
     * @param callback The function to be executed with each response.
     */
    fun setResponseCallback(callback: (PriradorResponse) -> Unit)

    suspend fun onNewIntent(
        queryParams: Map<String, String>,
        onFetchUId: (String) -> Unit,
    )

    fun cleanup()

    /**
     * Returns a Boolean. callback supplies an OTScopeRequest, possibly null, when the
     * implementation asks for one.
     */
    fun initTrueCaller(
        context: Context,
        request: PriradorTruecallerRequest,
        callback: () -> OTScopeRequest?
    ): Boolean

    fun clearTruecaller()
}
