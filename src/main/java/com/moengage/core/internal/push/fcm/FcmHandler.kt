package com.moengage.core.internal.push.fcm

import com.moengage.core.internal.model.IntegratedModule
import android.content.Context
import androidx.annotation.Keep
import com.moengage.core.internal.compliance.ModuleHandler

@Keep
internal interface FcmHandler : ModuleHandler {
    /**
     * Initialises the Firebase SDK module.
     */
    fun initialiseModule(context: Context)

    /**
     * Registers the device for a push token.
     */
    fun registerForPushToken(context: Context)

    /**
     * Get the module information, needs to be overridden by the implementation and return the
     * correct value
     */
    override fun getModuleInfo(): List<IntegratedModule>
}
