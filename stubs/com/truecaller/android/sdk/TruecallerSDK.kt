// A stand-in for the Truecaller SDK's TruecallerSDK (the SDK is not served here); not the vendor's code.
// There is no Truecaller app to share a profile here: the SDK reports itself not usable, and a profile
// request fails at once, so the app goes on with its own phone-number flow.
package com.truecaller.android.sdk

import android.app.Activity
import android.content.Intent
import java.util.Locale

class TruecallerSDK private constructor(private val scope: TruecallerSdkScope) {

    val isUsable: Boolean
        get() = false

    // No Truecaller screen is shown, so there is nothing to show in this locale.
    fun setLocale(locale: Locale) {
    }

    fun getUserProfile(activity: Activity) {
        // 2: a type the app answers with its phone-number hint.
        scope.callback.onFailureProfileShared(TrueError(2))
    }

    // No Truecaller screen was started, so no result of one comes back.
    fun onActivityResultObtained(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    companion object {
        private var instance: TruecallerSDK? = null

        @JvmStatic
        fun init(scope: TruecallerSdkScope) {
            instance = TruecallerSDK(scope)
        }

        @JvmStatic
        fun getInstance(): TruecallerSDK = checkNotNull(instance) { "TruecallerSDK.init was not called" }

        @JvmStatic
        fun clear() {
            instance = null
        }
    }
}
