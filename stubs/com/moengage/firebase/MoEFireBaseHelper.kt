// A stand-in for the MoEngage SDK's MoEFireBaseHelper (the MoEngage SDK is not served here); not the
// vendor's code. There is no MoEngage server to register a push token with, and none sends pushes: a
// push token is kept for each initialised instance, and a payload's hand-over ends here.
package com.moengage.firebase

import android.content.Context
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.utils.CoreUtils

class MoEFireBaseHelper private constructor() {

    fun passPushToken(context: Context, token: String) {
        SdkInstanceManager.getAllInstances().values.forEach {
            CoreUtils.preferences(context, it).edit().putString("push_token", token).apply()
        }
    }

    fun passPushPayload(context: Context, payload: Map<String, String>) {
    }

    companion object {
        private val instance = MoEFireBaseHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
