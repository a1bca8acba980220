package com.prirador.longclaw.tc

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity

/**
 * The Truecaller module's entry point (its implementation, com.prirador.longclaw.tc.impl, is
 * loaded by name when the module is bundled).
 */
interface PriradorTrueCaller {
    val codeVerifier: String?

    fun setTrueCallerResultListener(listener: TrueCallerResultListener)

    fun initTrueCaller(
        context: Context,
        request: PriradorTruecallerRequest,
        scopeCallback: () -> OTScopeRequest?
    ): Boolean

    /**
     * Runs the consent flow for the given state: an exception, or the error or data it ended with.
     */
    suspend fun getVerificationCode(state: String): Pair<Exception?, Pair<OTOAuthError?, OTOAuthData?>>

    fun onActivityResult(activity: FragmentActivity, requestCode: Int, resultCode: Int, data: Intent?): Boolean

    fun clear()
}
