package com.moengage.inapp.internal

import logging.Logger
import model.SdkInstance
import cache.InAppCache
import android.app.Activity
import compliance.OrderRepository
import inappcore.InAppManagerProvider
import inappcore.InAppMapper
import inappcore.UserRepository
import payload.InAppPayload
import meta.CacheableInAppConfigMeta
import meta.ConfigChangeMeta
import meta.InAppConfigMeta
import meta.NudgeInAppConfigMeta

/**
 * This class is responsible for handling the rotation of a device.
 */
internal class ConfigurationChangeHandler private constructor() {
    /**
     * Prefix for every log line from this class, so its messages can be filtered together.
     */
    private val tag = "InApp_8.6.0_ConfigurationChangeHandler"

    /**
     * Activity name which is currently visible.
     * Orientation Of the activity which is currently visible.
     */
    private val configChangeMeta: ConfigChangeMeta =
        ConfigChangeMeta()

    /**
     * Method to reset labels which needs to wait for rotation of device to complete.
     */
    internal fun resetConfigChangeMeta() {
        // A null name never equals an activity class name. The next onConfigurationChanged
        // therefore sees no orientation change and only records the activity.
        configChangeMeta.activityName = null
        configChangeMeta.orientation = -1
    }

    /**
     * Clears the cached general and nudge in-app campaigns.
     */
    private fun clearCache() {
        // Drops both the single general entry and all nudge entries.
        InAppCache.generalInApp = null
        InAppCache.nudgeInApps.clear()
    }

    private fun dismissNudgeCampaigns(activity: Activity, shouldDismissInApp: Boolean) {
        Logger.print { "$tag dismissNudgeCampaigns() : Dismissing Nudge InApp campaigns & Clearing Cache, shouldDismissInApp: $shouldDismissInApp " }

        // When not dismissing, the cached nudges are kept as well.
        if (!shouldDismissInApp) {
            return
        } else {
            for (nudge in InAppCache.nudgeInApps) {
                val sdkInstance =
                    OrderRepository.getSdkInstance(nudge.instanceId)
                        ?: continue

                sdkInstance.logger.log { "$tag dismissNudgeCampaigns() : $nudge" }
                InAppManagerProvider.getController(sdkInstance).getViewHandler()
                    .dismissOnConfigurationChange(activity, nudge)
            }

            // Cleared after the loop, so the list is not modified while it is being iterated.
            InAppCache.nudgeInApps.clear()
        }
    }

    /**
     * Returns true if the given activity is the stored one and its orientation
     * differs from the stored orientation.
     */
    private fun isOrientationChanged(activity: Activity): Boolean =
        activity.javaClass.name == configChangeMeta.activityName && configChangeMeta
            .orientation != activity.resources.configuration.orientation

    /**
     * This method will be responsible to handle all In-apps when orientation of device is changed.
     */
    private fun handleInAppsOnOrientationChange(activity: Activity, shouldDismissInApp: Boolean) {
        Logger.print { "$tag handleInAppsOnOrientationChange() : Dismiss & Re-render InApp if required" }
        // False for a different activity or right after a reset. Only a rotation of the same
        // activity leads to dismissal and re-render.
        if (!isOrientationChanged(activity)) {
            return
        }
        Logger.print { "$tag handleInAppsOnOrientationChange() : Orientation of Activity is changed" }

        //Dismiss all the Nudge Campaigns once orientation change happened
        dismissNudgeCampaigns(activity, shouldDismissInApp)

        // Nudges are handled first; with no general campaign cached, nothing is re-rendered.
        val generalCampaign = InAppCache.generalInApp ?: return

        val sdkInstance = OrderRepository.getSdkInstance(generalCampaign.instanceId)
            ?: return

        // Dismissal is optional, but the re-render below runs in both cases.
        if (shouldDismissInApp) {
            InAppManagerProvider.getController(sdkInstance).getViewHandler()
                .dismissOnConfigurationChange(activity, generalCampaign)
        }

        InAppTasks
            .rerenderOnOrientationChange(activity, sdkInstance)
    }

    /**
     * This method is responsible for saving currently visible activity data in memory.
     * This work independent to the state of activity.
     */
    private fun updateActivityData(activity: Activity) {
        try {
            val name = activity.javaClass.name
            if (name != configChangeMeta.activityName) {
                configChangeMeta.activityName = name
            }

            configChangeMeta.orientation = activity.resources.configuration.orientation
            Logger.print {
                "$tag updateActivityData() : configChangeMeta: configChangeMeta:[${configChangeMeta.activityName}, ${configChangeMeta
                    .orientation}]"
            }
        } catch (e: Throwable) {
            // On failure the campaign cache is cleared, while configChangeMeta keeps whatever it
            // held.
            Logger.print(1, e) { "$tag updateActivityData() : exception encountered, resetting data" }
            clearCache()
        }
    }

    /**
     * When called this method will dismiss all nudge campaigns,
     * handle all current campaigns based on configuration change and
     * will update the current activity details
     */
    internal fun onConfigurationChanged(shouldDismissInApp: Boolean) {
        Logger.print { "$tag onConfigurationChanged() : $shouldDismissInApp " }

        // Order matters: the orientation check compares against the stored orientation, so
        // updateActivityData must run after it. Swapping the two makes every rotation look
        // unchanged.
        val activity = ImageDownloader.getCurrentActivity() ?: return

        //Handle the in-apps once the activity is rotated
        handleInAppsOnOrientationChange(activity, shouldDismissInApp)
        //Update the activity data
        updateActivityData(activity)
    }

    internal fun clearGeneralInAppFromConfigCache() {
        Logger.print { "$tag clearGeneralInAppFromConfigCache(): Removing General InApp From Config Cache" }
        InAppCache.generalInApp = null
    }

    internal fun clearNudgeInAppConfigCache(inAppConfigMeta: InAppConfigMeta) {
        try {
            Logger.print { "$tag clearNudgeInAppConfigCache(): Removing InApp, ${inAppConfigMeta.campaignId}" }

            // find returns the first match only, so a duplicate campaignId added twice leaves one
            // copy behind.
            val cachedNudge =
                InAppCache.nudgeInApps.find { it.campaignId == inAppConfigMeta.campaignId } ?: return

            InAppCache.nudgeInApps.remove(cachedNudge)
        } catch (e: Throwable) {
            Logger.print(1, e) { "$tag clearNudgeInAppConfigCache():" }
        }
    }

    /**
     * This method is responsible for saving last shown activity data in memory. This work
     * independent to the state of activity. In this method only in-app which are visible
     * currently are considered.
     */
    internal fun saveLastInAppShownData(campaignPayload: InAppPayload, sdkInstance: SdkInstance) {
        try {
            sdkInstance.logger.log {
                "$tag saveLastInAppShownData() : Saving last in-app shown data: ${campaignPayload.campaignId} ${campaignPayload.inAppType.name}"
            }
            val configMeta = InAppMapper.createConfigMeta(campaignPayload, sdkInstance)

            // Cacheable configs are appended to the nudge list without a duplicate check. Any
            // other config replaces the single general slot.
            if (configMeta is CacheableInAppConfigMeta) {
                InAppCache.nudgeInApps.add(configMeta)
            } else {
                InAppCache.generalInApp = configMeta
            }
        } catch (e: Throwable) {
            sdkInstance.logger
                .log(1, e) { "$tag saveLastInAppShownData() : resetting" }

            clearCache()
        }
    }

    /**
     * This method can be used to show the view whenever a configuration changes.
     * This will try to fetch last in-app campaign present in pool of [InAppCache.generalInApp]
     * If it is available then this will try to render campaign as per configuration data and
     * orientation of the device. If campaign is not supported in current orientation then
     * this will clear configuration cache.
     */
    internal fun showInAppOnConfigurationChange(activity: Activity, sdkInstance: SdkInstance) {
        sdkInstance.logger.log {
            "$tag showInAppOnConfigurationChange() : " +
                    "Will try to show in-app, ${InAppCache.generalInApp}"
        }
        try {
            // Returns early when no general campaign is cached.
            val nativeCampaign = InAppCache.generalInApp ?: return
            InAppManagerProvider.getController(sdkInstance).getViewHandler().updateCampaignActivity(
                activity.javaClass.name,
                nativeCampaign.campaignId
            )
            // Uses the orientation stored by updateActivityData, not a fresh read from the
            // activity.
            if (!UserRepository.isOrientationSupported(
                    configChangeMeta.orientation,
                    nativeCampaign.supportedOrientations
                )
            ) {
                sdkInstance.logger.log {
                    "$tag showInAppOnConfigurationChange() : " +
                            "${nativeCampaign.campaignId} is not supported in current orientation."
                }
                // An unsupported campaign is marked not visible and dropped from the cache, so
                // later config changes do not try it again.
                ImageDownloader.setInAppVisible(false)
                clearGeneralInAppFromConfigCache()
                return
            }

            // Below code is only for rendering nudges
            if (nativeCampaign !is NudgeInAppConfigMeta) {
                // Only nudge configs are rendered here. Other general campaigns stop after the
                // activity update and orientation check.
                return
            }
            val nudgeView = InAppManagerProvider.getController(sdkInstance).getViewHandler().buildInAppView(
                nativeCampaign.campaignPayload,
                UserRepository.getScreenOrientation(activity.applicationContext)
            )
            // The view is shown only if it was built and this activity is still the current one.
            // Otherwise it is cleared like an unsupported campaign.
            if (nudgeView != null && activity.javaClass.name == ImageDownloader.getCurrentActivityName()
            ) {
                InAppManagerProvider.getController(sdkInstance).getViewHandler().displayInApp(
                    activity,
                    nudgeView,
                    nativeCampaign.campaignPayload,
                    true
                )
            } else {
                ImageDownloader.setInAppVisible(false)
                clearGeneralInAppFromConfigCache()
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag showInAppOnConfigurationChange() : " }
        }
    }

    companion object {
        private var instance: ConfigurationChangeHandler? = null

        /**
         * This method can be use to get the instance of this class. This is a singleton class.
         *
         * @return [ConfigurationChangeHandler]
         */
        fun getInstance(): ConfigurationChangeHandler {
            // Double-checked creation: read without the lock, then read again inside the lock
            // before creating.
            var handler =
                instance
            if (handler == null) {
                synchronized(ConfigurationChangeHandler::class.java) {
                    handler =
                        instance
                    if (handler == null) {
                        handler =
                            ConfigurationChangeHandler()
                    }
                    instance = handler
                }
            }
            // Non-null here, because both paths assign handler before reaching this line.
            return handler!!
        }
    }
}
