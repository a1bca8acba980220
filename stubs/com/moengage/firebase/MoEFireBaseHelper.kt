// A stand-in for the MoEngage SDK's MoEFireBaseHelper (the MoEngage SDK is not served here); not the
// vendor's code. There is no MoEngage server to register a push token with, and none sends pushes, so
// both hand-overs end here.
package com.moengage.firebase

import android.content.Context

class MoEFireBaseHelper private constructor() {

    fun passPushToken(context: Context, token: String) {
    }

    fun passPushPayload(context: Context, payload: Map<String, String>) {
    }

    companion object {
        private val instance = MoEFireBaseHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
