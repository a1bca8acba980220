/*
 * Connects a Truecaller implementation, loaded by reflection, to the SDK's server-side code
 * verification. initTrueCaller must run first: it loads the implementation, registers this object
 * as its result listener and keeps it for later calls. startAuthentication returns a fresh
 * deferred. The onSuccess, onFailure and onVerificationRequired callbacks complete that deferred
 * with an error/data pair. That pair then goes to verifyAuthCodeOfTrueCaller, which sends success
 * or failure JSON to the verify-code use case and maps the outcome to a PriradorResponse.
 */
package com.prirador.v2.android.sdk.usecase

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.prirador.longclaw.tc.OTOAuthData
import com.prirador.longclaw.tc.OTOAuthError
import com.prirador.longclaw.tc.OTScopeRequest
import com.prirador.longclaw.tc.PriradorTrueCaller
import com.prirador.longclaw.tc.PriradorTruecallerRequest
import com.prirador.longclaw.tc.TrueCallerResultListener
import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.ResponseTypes
import com.prirador.v2.android.sdk.main.PriradorServiceImpl
import com.prirador.v2.android.sdk.utils.Logger

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import org.json.JSONObject

internal class PriradorTruecallerUseCase(
    private val useCaseProvider: UseCaseProvider
): TrueCallerResultListener {
    /**
     * Set by startAuthentication and completed by the listener callbacks, which throw
     * NullPointerException if it is still null.
     */
    private var deferredPriradorResponse: CompletableDeferred<Pair<OTOAuthError?, OTOAuthData?>>? = null

    private var priradorTrueCaller: PriradorTrueCaller? = null

    fun initTrueCaller(
        context: Context,
        request: PriradorTruecallerRequest,
        scopeCallback: () -> OTScopeRequest?
    ): Boolean{
        // the Truecaller implementation is loaded reflectively from its own module
        val clazz = Class.forName("com.prirador.longclaw.tc.impl.PriradorTrueCallerManage")
        // Reads the static INSTANCE field and then calls getInstance on it. A missing class or
        // member throws a reflection exception rather than returning false.
        val instanceField = clazz.getField("INSTANCE")
        val instance = instanceField.get(null)

        val getInstanceMethod = clazz.getMethod("getInstance")

        val obj = getInstanceMethod.invoke(instance)

        // Throws ClassCastException if the loaded object does not implement PriradorTrueCaller.
        priradorTrueCaller = obj as PriradorTrueCaller

        priradorTrueCaller?.setTrueCallerResultListener(this)

        return priradorTrueCaller?.initTrueCaller(context, request, scopeCallback) ?: false
    }

    fun clear() {
        priradorTrueCaller?.clear()
    }

    /**
     * Throws UninitializedPropertyAccessException if initTrueCaller has not run.
     */
    suspend fun getVerificationCode(state: String): Pair<Exception?, Pair<OTOAuthError?, OTOAuthData?>> {
        return priradorTrueCaller?.getVerificationCode( state )
            ?: throw UninitializedPropertyAccessException("priradorTrueCaller")
    }

    override suspend fun startAuthentication(): CompletableDeferred<Pair<OTOAuthError?, OTOAuthData?>> {
        // Each call replaces the stored deferred, so the callbacks complete only the one handed
        // out most recently.
        deferredPriradorResponse = coroutineScope {
            CompletableDeferred()
        }
        return deferredPriradorResponse!!
    }

    suspend fun verifyAuthCodeOfTrueCaller(tcOAuth: Pair<OTOAuthError?, OTOAuthData?>, onFetchUId: (String) -> Unit): PriradorResponse {
        return coroutineScope {
            val verifyCodeUseCase = useCaseProvider.getVerifyCodeUseCase()
            val getTransactionStatusUseCase = useCaseProvider.getGetTransactionStatusUseCase()
            // No data means failure. The failure is reported to the server in the background on
            // the supervisor scope without waiting, and the caller gets a VERIFY response with
            // status 400 at once.
            if (tcOAuth.second == null) {
                val sdkResponse = JSONObject()
                sdkResponse.put("success", false)
                val error = tcOAuth.first
                if (error != null) {
                    sdkResponse.put("errorMessage", error.errorMessage)
                    sdkResponse.put("errorCode", error.errorCode.toString())
                } else {
                    sdkResponse.put("errorMessage", "truecaller sdk null error")
                    // Code 15001 is sent when Truecaller gave neither data nor an error.
                    sdkResponse.put("errorCode", "15001")
                }
                Logger.log("verifying in truecaller error")
                PriradorServiceImpl.priradorSupervisorScope.launch {
                    verifyCodeUseCase.invoke(mapOf("ssoSdkResponse" to sdkResponse.toString()), getTransactionStatusUseCase)
                }
                return@coroutineScope makeUserCancelledResponse(tcOAuth.first)
            } else {
                val sdkResponse = JSONObject()
                sdkResponse.put("success", true)
                sdkResponse.put("code", tcOAuth.second?.authorizationCode)
                // Throws if initTrueCaller never set the Truecaller instance, before the server is
                // contacted.
                sdkResponse.put("codeVerifier", priradorTrueCaller?.codeVerifier ?: throw UninitializedPropertyAccessException("priradorTrueCaller"))
                sdkResponse.put("state", tcOAuth.second?.state)
                // Unlike the failure path, this waits for verification. The pair's second element,
                // when non-null, is passed to onFetchUId.
                val data = verifyCodeUseCase.invoke(mapOf("ssoSdkResponse" to sdkResponse.toString()), getTransactionStatusUseCase)
                data.second?.let(onFetchUId)
                return@coroutineScope data.first
            }
        }
    }

    /**
     * Reports an exception from the Truecaller flow. The 9201 error JSON is sent to the server in
     * the background and also returned with type INITIATE and status 400.
     */
    suspend fun verifyAuthCodeOfTrueCaller(exception: Exception): PriradorResponse {
        return coroutineScope {
            val verifyCodeUseCase = useCaseProvider.getVerifyCodeUseCase()
            val getTransactionStatusUseCase = useCaseProvider.getGetTransactionStatusUseCase()
            val sdkResponse = makeErrorJson(exception)
            PriradorServiceImpl.priradorSupervisorScope.launch {
                verifyCodeUseCase.invoke(mapOf("ssoSdkResponse" to sdkResponse.toString()), getTransactionStatusUseCase)
            }
            return@coroutineScope PriradorResponse(
                ResponseTypes.INITIATE,
                sdkResponse,
                400
            )
        }
    }

    override fun onFailure(error: OTOAuthError) {
        deferredPriradorResponse!!.complete(
            Pair(first = error, second = null)
        )
    }

    override fun onSuccess(data: OTOAuthData) {
        Logger.log(data.toString())
        deferredPriradorResponse!!.complete(
            Pair(first = null, second = data)
        )
    }

    /**
     * Treated like a failure, so verifyAuthCodeOfTrueCaller takes its error path. A null error
     * there produces code 15001.
     */
    override fun onVerificationRequired(error: OTOAuthError?) {
        deferredPriradorResponse!!.complete(
            Pair(first = error, second = null)
        )
    }

    fun onActivityResult(activity: FragmentActivity, requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returns false when initTrueCaller has not run.
        return priradorTrueCaller?.onActivityResult(activity, requestCode, resultCode, data)
            ?: return false
    }
}
