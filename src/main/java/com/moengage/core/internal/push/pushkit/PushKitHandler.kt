package com.moengage.core.internal.push.pushkit

import com.moengage.core.internal.model.IntegratedModule
import android.content.Context
import androidx.annotation.Keep
import com.moengage.core.internal.compliance.ModuleHandler

@Keep
internal interface PushKitHandler : ModuleHandler {
    /**
     * Called when app is open.
     */
    fun onAppOpen(context: Context)

    /**
     * Get the module information, needs to be overridden by the implementation
     * and return the correct value
     */
    override fun getModuleInfo(): List<IntegratedModule>
}
