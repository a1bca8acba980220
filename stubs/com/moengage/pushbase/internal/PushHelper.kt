// A stand-in for MoEngage push base's PushHelper (the MoEngage SDK is not served here); not the
// vendor's code. Push base's notification builder waits in pending/, so a payload is handed where the
// app hands MoEngage payloads: MoEFireBaseHelper.
package com.moengage.pushbase.internal

import android.content.Context
import com.moengage.firebase.MoEFireBaseHelper

class PushHelper private constructor() {

    fun handlePushPayload(context: Context, payload: Map<String, String>) {
        MoEFireBaseHelper.getInstance().passPushPayload(context, payload)
    }

    companion object {
        private val instance = PushHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
