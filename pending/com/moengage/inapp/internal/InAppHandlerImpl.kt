/*
 * Implements the in-app module's lifecycle hooks by passing each call on to another object.
 * Activity callbacks go to ImageDownloader, and a configuration change also goes to the
 * ConfigurationChangeHandler singleton. App-level events (open, background, sync, logout, push,
 * data clearing, SDK events) go to the controller or event handler that InAppManagerProvider
 * returns for the given SdkInstance. The class keeps no state of its own, so every outcome depends
 * on those delegates.
 */
package com.moengage.inapp.internal

import model.IntegratedModule
import model.SdkEvent
import model.SdkInstance
import migration.DatabaseMigrator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import database.DatabaseManager
import inappcore.InAppManagerProvider
import handlers.InAppHandler

internal class InAppHandlerImpl : InAppHandler {

    override fun initialiseModule(context: Context) {
        ImageDownloader.initialise()
    }

    override fun onActivityCreated(activity: Activity) {
        ImageDownloader.onActivityCreated(activity)
    }

    override fun onActivityStarted(currentActivity: Activity) {
        ImageDownloader.onActivityStarted(currentActivity)
    }

    override fun onActivityResumed(activity: Activity) {
        ImageDownloader.onActivityResumed(activity)
    }

    /**
     * Passing false means that, when the same activity's orientation changes, the handler
     * dismisses neither the cached nudges nor the general in-app and leaves the nudge cache as it
     * is. It still asks InAppTasks to re-render the general campaign, then records the activity's
     * name and orientation.
     */
    override fun onConfigChanged(currentActivity: Activity) {
        ImageDownloader.onConfigurationChanged(currentActivity)
        ConfigurationChangeHandler.getInstance().onConfigurationChanged(false)
    }

    /**
     * A stop event is accepted but triggers no in-app work.
     */
    override fun onActivityStopped(currentActivity: Activity) {
        // no-op
    }

    override fun onActivityPaused(currentActivity: Activity) {
        ImageDownloader.onActivityPaused(currentActivity)
    }

    override fun onDatabaseMigration(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DatabaseManager,
        encryptedDbAdapter: DatabaseManager
    ) {
        // migrate from unencrypted to encrypted

        DatabaseMigrator(
            context,
            unencryptedSdkInstance,
            encryptedSdkInstance,
            unencryptedDbAdapter,
            encryptedDbAdapter
        ).migrate()
    }

    /**
     * The event handler is notified before the controller, and both are looked up for the
     * SdkInstance passed in.
     */
    override fun onAppOpen(context: Context, sdkInstance: SdkInstance) {
        InAppManagerProvider.getEventHandler(context, sdkInstance).onAppOpen()
        InAppManagerProvider.getController(sdkInstance).onAppOpen(context)
    }

    override fun onAppBackground(context: Context, sdkInstance: SdkInstance) {
        InAppManagerProvider.getEventHandler(context, sdkInstance).onAppBackground()
    }

    override fun onSync(context: Context, sdkInstance: SdkInstance) {
        InAppManagerProvider.getController(sdkInstance).onSync(context)
    }

    override fun clearData(context: Context, sdkInstance: SdkInstance) {
        InAppManagerProvider.getController(sdkInstance).clearData(context, sdkInstance)
    }

    override fun onEvent(context: Context, sdkInstance: SdkInstance, event: SdkEvent) {
        InAppManagerProvider.getEventHandler(context, sdkInstance).onEvent(event)
    }

    override fun onLogout(context: Context, sdkInstance: SdkInstance) {
        InAppManagerProvider.getController(sdkInstance).onLogout(context)
    }

    /**
     * Get the module information
     */
    override fun getModuleInfo(): List<IntegratedModule> =
        listOf(IntegratedModule("inapp", "8.6.0"))

    override fun onPushReceived(context: Context, sdkInstance: SdkInstance, pushPayload: Bundle) {
        InAppManagerProvider.getController(sdkInstance).onPushReceived(context, pushPayload)
    }
}
