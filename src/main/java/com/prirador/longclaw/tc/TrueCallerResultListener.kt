package com.prirador.longclaw.tc

import kotlinx.coroutines.CompletableDeferred

/**
 * Receives the outcome of a Truecaller flow; startAuthentication hands out the deferred the
 * outcome completes.
 */
interface TrueCallerResultListener {
    suspend fun startAuthentication(): CompletableDeferred<Pair<OTOAuthError?, OTOAuthData?>>

    fun onFailure(error: OTOAuthError)

    fun onSuccess(data: OTOAuthData)

    fun onVerificationRequired(error: OTOAuthError?)
}
