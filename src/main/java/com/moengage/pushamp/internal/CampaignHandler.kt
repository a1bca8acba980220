/*
 * Fetches push campaigns for one SDK instance and hands each payload to PushHelper.
 * fetchAndShowCampaignsIfRequired throttles the fetch: if this session has already synced and the
 * last sync plus the interval is still in the future, it does nothing. Otherwise it queues
 * fetchAndShowCampaigns on the instance's task handler. A successful fetch marks the session as
 * synced in the controller, and that flag feeds hasSyncedInSession on later calls.
 */
package com.moengage.pushamp.internal

import android.content.Context
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.currentMillis
import com.moengage.pushbase.internal.PushHelper

internal class CampaignHandler(
    private val sdkInstance: SdkInstance
) {

    private val tag = MODULE_TAG + CampaignHandler::class.java.simpleName

    fun fetchAndShowCampaignsIfRequired(context: Context, hasSyncedInSession: Boolean, fromAppOpen: Boolean) {
        try {
            val repository = PushAmpInstanceProvider.getRepositoryForInstance(context, sdkInstance)

            // App-open syncs use the fixed 15-minute minimum. Other calls use the interval derived
            // from all instances.
            val backgroundSyncInterval = if (fromAppOpen) MINIMUM_SYNC_DELAY.toLong() else getBackgroundSyncInterval(
                SdkInstanceManager.getAllInstances()
            )

            // Example: last sync at 1,000,000, interval 900,000, now 1,500,000. Since 1,900,000 is
            // greater than now, it returns. When hasSyncedInSession is false, it always fetches.
            if (hasSyncedInSession && (repository.getLastSyncTime() + backgroundSyncInterval > currentMillis())) {
                return
            }
            sdkInstance.taskHandler.execute(
                Job(
                    TAG_PUSH_AMP_SERVER_SYNC, isDataTracking = true
                ) { fetchAndShowCampaigns(context, fromAppOpen) }
            )
        } catch (e: Exception) {
            sdkInstance.logger.log(
                Logger.ERROR,
                e
            ) { "$tag fetchAndShowCampaignsIfRequired() " }
        }
    }

    fun fetchAndShowCampaigns(context: Context, fromAppOpen: Boolean) {
        try {
            sdkInstance.logger.log { "$tag fetchAndShowMessages() : " }
            val campaignPayloads =
                PushAmpInstanceProvider.getRepositoryForInstance(context, sdkInstance).fetchCampaigns(fromAppOpen)
            val pushCampaigns = campaignPayloads.campaigns
            showCampaigns(context, pushCampaigns)
            // The flag is set only after every payload is handed off, so an exception earlier
            // leaves it unchanged.
            PushAmpInstanceProvider.getControllerForInstance(sdkInstance).setHasSyncedInSession(true)
        } catch (e: Exception) {
            // A disabled account or SDK is logged without the exception, while other failures
            // include it.
            if (e is NetworkRequestDisabledException) {
                sdkInstance.logger.log(
                    Logger.ERROR
                ) {
                    "$tag fetchAndShowCampaigns() : Account or SDK Disabled."
                }
            } else {
                sdkInstance.logger.log(
                    Logger.ERROR,
                    e
                ) {
                    "$tag fetchAndShowCampaigns() "
                }
            }
        }
    }

    private fun showCampaigns(context: Context, pushAmpPayload: List<Map<String, String>>) {
        sdkInstance.logger.log { "$tag showCampaigns() : " }
        // Payloads are handled in list order, and an empty list shows nothing.
        pushAmpPayload.forEach { payload ->
            sdkInstance.logger.log { "$tag showCampaigns(): $payload" }
            PushHelper.getInstance().handlePushPayload(context, payload)
        }
    }

}
