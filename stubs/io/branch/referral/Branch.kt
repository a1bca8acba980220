// A stand-in for the Branch Android SDK's Branch entry point (no Branch Android SDK is served here); not
// the vendor's code. There is no Branch server here: the identity is kept on the device and a session
// finishes with no referring link.
package io.branch.referral

import android.app.Activity
import android.content.Context
import android.net.Uri
import org.json.JSONObject

class Branch private constructor() {
    var identity: String? = null
        private set

    fun setIdentity(userIdentity: String) {
        identity = userIdentity
    }

    /** No link server answers here, so no install came through a referring link: the params are empty. */
    fun getFirstReferringParams(): JSONObject = JSONObject()

    fun interface BranchReferralInitListener {
        fun onInitFinished(referringParams: JSONObject?, error: BranchError?)
    }

    class InitSessionBuilder internal constructor() {
        private var callback: BranchReferralInitListener? = null
        var data: Uri? = null
            private set

        fun withCallback(callback: BranchReferralInitListener) = apply { this.callback = callback }

        fun withData(data: Uri?) = apply { this.data = data }

        /** No link server answers here, so the session starts with empty referring params. */
        fun init() {
            callback?.onInitFinished(JSONObject(), null)
        }
    }

    companion object {
        private var instance: Branch? = null

        @JvmStatic
        fun getAutoInstance(context: Context): Branch = instance ?: Branch().also { instance = it }

        @JvmStatic
        fun getInstance(context: Context): Branch = getAutoInstance(context)

        @JvmStatic
        fun sessionBuilder(activity: Activity?): InitSessionBuilder = InitSessionBuilder()
    }
}
