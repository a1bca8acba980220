/*
 * Finds SDK instances through InstanceRegistry and passes them either to DataManager for
 * initialisation or to SyncInteractionTracker to record a sync trigger. Each public method returns
 * quietly when no matching instance exists.
 */
package app.analytics.sdk

import android.content.Context
import android.os.Bundle
import app.analytics.sdk.instance.SdkInstance
import app.analytics.sync.SyncInteractionTracker
import app.analytics.sync.SyncInteractionType
import compliance.DataManager
import compliance.InstanceRegistry

/**
 * Bridge to interact with the SDK instance(s).
 */
internal object SdkBridge {

    /**
     * Cuts the string at the first "_DEBUG", so both "A1_DEBUG" and "A1_DEBUGx" give "A1"; a
     * string without it is returned unchanged.
     */
    private fun stripDebugSuffix(instanceSuffix: String): String {
        if (!instanceSuffix.contains("_DEBUG")) return instanceSuffix

        val indexOfSuffix = instanceSuffix.indexOf("_DEBUG")

        return instanceSuffix.substring(0, indexOfSuffix)
    }

    private fun initialiseInstance(context: Context, sdkInstance: SdkInstance) {
        val component = DataManager.getComponent(sdkInstance)
        component.initialise(context, false)
    }

    fun getAppId(bundle: Bundle): String? {
        // Null when the bundle holds no string under that key; otherwise the value without its
        // debug suffix.
        return bundle.getString("moe_app_id", null)?.let(this::stripDebugSuffix)
    }

    fun initialise(context: Context) {
        // Without a default instance nothing is initialised.
        val sdkInstance = InstanceRegistry.getDefaultInstance() ?: return
        initialiseInstance(context, sdkInstance)
    }

    private fun trackSyncInteraction(appContext: Context, sdkInstance: SdkInstance) {
        SyncInteractionTracker.track(
            appContext, sdkInstance, SyncInteractionType.SYNC_INTERACTION_DATA_METHOD_TRIGGERED
        )
    }

    fun syncForAppId(context: Context, appId: String) {
        val sdkInstance = InstanceRegistry.getInstanceForAppId(appId) ?: return
        trackSyncInteraction(context, sdkInstance)
    }
}
