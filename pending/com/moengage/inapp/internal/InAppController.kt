/*
 * Coordinates in-app campaign display for a single SDK instance, gating display on SDK
 * initialisation, module state and a successful campaign meta sync, and handing the actual work to
 * jobs run on the instance's task manager. Show requests that arrive before meta is synced are
 * remembered in pending flags, and the nudge queue in the instance cache, then replayed by
 * onMetaSyncSuccess once syncMeta completes. Delayed campaigns are kept as futures in the instance
 * cache so app background or logout can cancel them. Test in-app sessions are stored in the
 * repository, expire after one hour, and a new one replaces an existing one only after the old
 * one's termination job runs and onSessionTerminated is called.
 */
package com.moengage.inapp.internal

import android.app.Activity
import android.content.Context
import android.os.Bundle
import api.AnalyticsTracker
import campaigns.InAppCampaign
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.exception.NetworkRequestFailedException
import config.InAppConfigMeta
import events.EventTracker
import helpers.CampaignEventTracker
import helpers.DelayedTaskScheduler
import helpers.InAppEventMapper
import helpers.InAppManagerProvider
import helpers.InAppUtils
import helpers.InAppValidator
import helpers.PushInAppHandler
import helpers.ScheduledCampaign
import helpers.SessionSerializer
import helpers.SessionStateHolder
import helpers.ShowInAppMeta
import compliance.ConsentStatusChecker
import initialisation.OrderRepository
import lifecycle.LifecycleCampaignInfo
import lifecycle.LifecycleData
import lifecycle.LifecycleNotification
import listeners.InAppCallback
import logging.Logger
import models.CampaignCancelReason
import models.CampaignUpdateType
import models.LifecycleEventType
import models.SessionTerminationMeta
import models.SessionTerminationReason
import org.json.JSONException
import org.json.JSONObject
import payloads.InAppPayload
import position.InAppPosition
import sdk.SdkInstance
import testinapp.SdkEvent
import testinapp.TestInAppCampaignData
import testinapp.TestInAppSession
import core.util.DebugUtils
import core.util.TimeUtils
import widgets.ColorUtils
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Holds the mutable sync and session flags for one SdkInstance; most lookups of cache, repository,
 * stats tracker and delivery logger go through InAppManagerProvider keyed by that instance.
 */
internal class InAppController(private val sdkInstance: SdkInstance) {

    private val logTag = "InApp_8.6.0_InAppController"

    /**
     * Exposed through getCampaignManager and used here to dismiss visible campaigns whose app
     * context no longer matches.
     */
    private val viewHandler = ViewHandler(sdkInstance)

    /**
     * Refreshed with the instance after each successful meta sync.
     */
    private val sessionState = SessionStateHolder()

    // Indicates there was a call for showing InApp before we receive meta from server.
    // This call should be processed when we receive meta.
    private var pendingShowInApp = false

    /**
     * Only read and reset here; when set, both sync outcomes read the pending self-handled
     * listener from the cache.
     */
    private var pendingSelfHandledInApp = false

    /**
     * Same handling as pendingSelfHandledInApp, but for the plural listener getter.
     */
    private var pendingSelfHandledInApps = false

    /**
     * Set when a nudge call is queued before meta sync; the positions themselves live in the
     * cache's pending nudge list.
     */
    private var pendingNudgeCall = false

    /**
     * Becomes true after any sync attempt ends, success or failure; reset by resetMetaSyncStatus.
     */
    private var metaSyncFinished = false

    /**
     * Only onMetaSyncSuccess sets this, so isMetaSynced stays false after a failed sync and
     * pending show calls keep waiting.
     */
    private var metaSyncSuccessful = false

    /**
     * Read by other code through isSessionTerminationInProgress.
     */
    private var sessionTerminationInProgress = false

    /**
     * New test session waiting for the existing one to terminate; consumed by onSessionTerminated
     * and cleared at the end of startNewSession.
     */
    private var testSession: TestInAppSession? = null

    private val lock = Any()

    /**
     * Supplied from outside via setFlushExecutor; this class only shuts it down on background.
     */
    private var flushExecutor: ScheduledExecutorService? = null

    /**
     * Created lazily by schedulePeriodicFlushIfRequired and stopped by shutDownPeriodicFlush; a
     * shut down instance is replaced rather than reused.
     */
    private var periodicFlushScheduler: ScheduledExecutorService? = null
    // region Handlers

    fun onAppOpen(context: Context) {
        sdkInstance.logger.log { "$logTag onAppOpen() : " }
        // App-open work runs as a task-manager job, so this returns without waiting for it.
        sdkInstance.taskManager.execute(InAppTasks.getAppOpenJob(context, sdkInstance))
    }

    fun onInAppShown(activity: Activity, payload: InAppPayload) {
        sdkInstance.logger.log { "$logTag onInAppShown() : ${payload.campaignId}" }
        val context = activity.applicationContext
        val nonNullShowInAppCallback = InAppNotifier.getInstance()

        // Order: the shown callback, then campaign shown tracking, then the persisted SHOWN state
        // update, then lifecycle listeners.
        nonNullShowInAppCallback.notifyShown(payload, sdkInstance)

        CampaignEventTracker.trackInAppShown(
            context,
            sdkInstance,
            LifecycleCampaignInfo(payload.campaignId, payload.campaignName, payload.campaignContext)
        )
        EventTracker.trackCampaignShown(sdkInstance, payload.campaignId)
        // Campaign state is updated through a runnable job, keyed by campaign id with
        // CampaignUpdateType.SHOWN.
        sdkInstance.taskManager.executeRunnable(
            InAppTasks.getUpdateCampaignStateJob(
                context,
                sdkInstance,
                CampaignUpdateType.SHOWN,
                payload.campaignId
            )
        )
        // Lifecycle listeners get the SHOWN event only if an activity is still available; see
        // notifyLifecycleChange.
        notifyLifecycleChange(InAppEventMapper.toInAppConfigMeta(payload, sdkInstance), LifecycleEventType.SHOWN)
    }

    fun onAppBackground(context: Context) {
        try {
            sdkInstance.logger.log { "$logTag onAppBackground() : " }
            // Delayed campaigns are cancelled first so none fire while the app is in background.
            cancelScheduledCampaigns()

            // Marks the cache as background before its own background handling runs.
            with(InAppManagerProvider.getCacheForInstance(sdkInstance)) {
                setForegroundState(false)
                onAppBackground()
            }

            // shutdown stops new flush tasks but lets already submitted ones finish; the reference
            // is kept, so a new executor must be set for later use.
            flushExecutor?.shutdown()

            ColorUtils.releaseResources(context, sdkInstance)

            // Stats upload and the background job run only while the instance is still registered
            // in OrderRepository; otherwise nothing is synced.
            if (OrderRepository.getInstanceForAppId(sdkInstance.instanceMeta.instanceId) != null) {
                sdkInstance.taskManager.execute(InAppTasks.getUploadStatsJob(context, sdkInstance))
                sdkInstance.taskManager.execute(InAppTasks.getAppBackgroundJob(context, sdkInstance))
            } else sdkInstance.logger.log { "$logTag onAppBackground() : Instance no longer initialised, will not sync data." }
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$logTag onAppClose() : " }
        }
    }

    fun scheduleInApp(
        context: Context,
        campaign: InAppCampaign,
        payload: InAppPayload,
        callback: InAppCallback?
    ) {
        try {
            sdkInstance.logger.log {
                "$logTag scheduleInApp(): Try to schedule an in-app campaign for campaignId: ${payload.campaignId}" +
                        " after delay: ${campaign.campaignMeta.displayControl.delay}"
            }

            // The runnable does not show the campaign itself; after the display-control delay it
            // queues a show-delayed job with the same campaign, payload and callback.
            val future = DelayedTaskScheduler.schedule(
                campaign.campaignMeta.displayControl.delay,
                Runnable {
                    sdkInstance.taskManager.execute(
                        InAppTasks.getShowDelayedInAppJob(context, sdkInstance, campaign, payload, callback)
                    )
                }
            )

            // add delayed campaign to cache, so that it can be cancelled later.
            sdkInstance.logger.log { "$logTag scheduleInApp(): Add campaignId: ${payload.campaignId} to scheduled in-app cache" }
            // The future is keyed by campaign id so cancelScheduledCampaign can later find and
            // cancel it.
            InAppManagerProvider.getCacheForInstance(sdkInstance).getScheduledCampaigns()[payload.campaignId] =
                ScheduledCampaign(payload, future)
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$logTag scheduleInApp(): Unable to schedule an in-app campaign for campaignId: ${payload.campaignId}" }
        }
    }

    /**
     * Sets the executor used for flushing InApp data.
     * It is shut down when the app goes to background.
     */
    fun setFlushExecutor(executor: ScheduledExecutorService?) {
        this.flushExecutor = executor
    }

    /**
     * Returns the executor set via [setFlushExecutor]
     */
    fun getFlushExecutor(): ScheduledExecutorService? = flushExecutor

    fun showInAppFromPush(context: Context, pushPayload: Bundle) {
        try {
            sdkInstance.logger.log { "$logTag showInAppFromPush() : " }
            // A fresh PushInAppHandler is built for each push; any failure is logged and
            // swallowed.
            PushInAppHandler(sdkInstance).showInAppFromPush(context, pushPayload)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$logTag showInAppFromPush() : " }
        }
    }

    fun showInAppIfPossible(context: Context) {
        try {
            // Normalised context is reused for the retry and the job so no activity reference is
            // kept.
            val updatedContext = DebugUtils.getAppContext(context)
            sdkInstance.logger.log { "$logTag showInAppIfPossible() : " }

            // Before initialisation, the same call is resubmitted to the task manager and this
            // invocation returns, so it is retried later.
            if (!ConsentStatusChecker.getSdkStatus(sdkInstance).isInitialised()) {
                sdkInstance.logger.log(3) { "$logTag showInAppIfPossible() : Sdk Instance is not initialised. Cannot process showInApp()." }

                sdkInstance.taskManager.submitRunnable {
                    showInAppIfPossible(updatedContext)
                }
                return
            }

            // Without a current activity the request is dropped, not queued.
            val activity = CurrentActivityTracker.getActivity() ?: run {
                sdkInstance.logger.log(1) { "$logTag showInAppIfPossible() : Cannot show in-app, activity is null" }
                return@showInAppIfPossible
            }

            // process only when the orientation matches the one when showInApp() was first called on the current screen
            if (InAppValidator(sdkInstance).canShowOnCurrentOrientation(
                    InAppManagerProvider.getCacheForInstance(sdkInstance).getLastScreenData(),
                    CurrentActivityTracker.getCurrentActivityName(),
                    InAppUtils.getCurrentOrientation(activity)
                )
            ) {
                // The call is tracked and the screen data recorded only when the orientation check
                // passes; on a rejected orientation the stored first-call data is kept unchanged.
                EventTracker.trackShowInAppCall(sdkInstance)
                InAppManagerProvider.getCacheForInstance(sdkInstance).setLastScreenData(
                    ShowInAppMeta(CurrentActivityTracker.getCurrentActivityName(), InAppUtils.getCurrentOrientation(activity))
                )
            } else {
                sdkInstance.logger.log {
                    "$logTag showInAppIfPossible() :  showInApp() cannot processed, will be processed only when the current orientation " +
                            "is same as the orientation when the in-app show method was called for the first time on the current screen."
                }
                return
            }

            // This check comes after the orientation check, so a call is tracked and recorded even
            // when another in-app is already visible.
            if (CurrentActivityTracker.isInAppVisible()) {
                sdkInstance.logger.log { "$logTag showInAppIfPossible() : Another in-app visible, cannot show campaign" }
                return
            }

            // A disabled module drops the request silently.
            if (!InAppManagerProvider.getRepositoryForInstance(updatedContext, sdkInstance).isModuleEnabled()) {
                return
            }

            // Before a successful sync only the flag is set; onMetaSyncSuccess replays one
            // showInApp for any number of calls made meanwhile.
            if (isMetaSynced().not()) {
                sdkInstance.logger.log { "$logTag showInAppIfPossible() : InApp sync pending." }
                pendingShowInApp = true
                return
            }
            sdkInstance.taskManager.execute(InAppTasks.getShowInAppJob(updatedContext, sdkInstance))
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$logTag showInAppIfPossible() : " }
        }
    }

    fun showNudgeIfPossible(context: Context, inAppPosition: InAppPosition) {
        try {
            sdkInstance.logger.log { "$logTag showNudgeIfPossible() : Position: $inAppPosition" }

            // Uses applicationContext directly, unlike showInAppIfPossible which goes through
            // DebugUtils.getAppContext.
            val updatedContext = context.applicationContext

            // Before initialisation the same position is resubmitted and retried later.
            if (!ConsentStatusChecker.getSdkStatus(sdkInstance).isInitialised()) {
                sdkInstance.logger.log(3) { "$logTag showNudgeIfPossible() : Sdk Instance is not initialised. Cannot process showNudge()." }
                sdkInstance.taskManager.submitRunnable {
                    showNudgeIfPossible(updatedContext, inAppPosition)
                }
                return
            }
            // Tracked before the module check, so calls are counted even when the module is
            // disabled.
            EventTracker.trackShowNudgeCall(sdkInstance, inAppPosition)

            if (!InAppManagerProvider.getRepositoryForInstance(updatedContext, sdkInstance).isModuleEnabled()) {
                return
            }

            if (isMetaSynced().not()) {
                sdkInstance.logger.log { "$logTag showNudgeIfPossible() : InApp sync pending. Queueing the call, will be processed after sync is successful." }
                // Queue the call.
                pendingNudgeCall = true
                // Each unsynced call appends its position, so repeated calls for the same position
                // are queued separately; processPendingNudgeCalls drains from index 0.
                InAppManagerProvider.getCacheForInstance(sdkInstance).addToPendingNudgeCalls(inAppPosition)
                return
            }
            sdkInstance.logger.log { "$logTag showNudgeIfPossible() : will schedule a show nudge request." }
            // The position travels with the job so the shown nudge matches the requested slot.
            sdkInstance.taskManager.execute(InAppTasks.getShowNudgeJob(updatedContext, sdkInstance, inAppPosition))
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$logTag showNudgeIfPossible() : " }
        }
    }

    fun showTriggerInAppIfPossible(
        context: Context,
        eligibleTriggeredCampaigns: Map<String, TriggeredPriorityEvent>
    ) {
        try {
            sdkInstance.logger.log { "$logTag showTriggerInAppIfPossible() : $eligibleTriggeredCampaigns" }
            val updatedContext = DebugUtils.getAppContext(context)
            // The listener is read from the cache at call time and passed into the job together
            // with the eligible campaigns map.
            val listener = InAppManagerProvider.getCacheForInstance(sdkInstance).getTriggeredCampaignListener()
            sdkInstance.taskManager.execute(
                InAppTasks.getShowTriggeredInAppJob(
                    updatedContext,
                    sdkInstance,
                    eligibleTriggeredCampaigns,
                    listener
                )
            )
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$logTag showTriggerInAppIfPossible() : " }
        }
    }

    fun onSessionTerminated(context: Context, sessionTerminationMeta: SessionTerminationMeta) {
        sdkInstance.logger.log { "$logTag onSessionTerminated(): TestInAppSession terminated: $sessionTerminationMeta" }
        // Only a session queued by terminateAndStartNewSessionIfRequired is started here; with
        // none queued, termination does nothing more.
        testSession?.let {
            startNewSession(context, it)
        }
    }

    fun clearTestInAppSession(context: Context) {
        sdkInstance.logger.log { "$logTag clearTestInAppSession() : Clearing TestInApp Session Data" }
        // Both the cached session and the cached test meta are cleared before the stored session
        // is removed from the repository.
        with(InAppManagerProvider.getCacheForInstance(sdkInstance)) {
            setTestInAppSession(null)
            setTestInAppMeta(null)
        }

        InAppManagerProvider.getRepositoryForInstance(context, sdkInstance).clearTestInAppSession()
        sdkInstance.logger.log { "$logTag clearTestInAppSession() : Test InApp Session cleared" }
    }

    /**
     * Locks the controller so concurrent checks cannot both see an unexpired session and schedule
     * flushes at once.
     */
    @Synchronized
    fun handleTestInAppSession(context: Context) {
        sdkInstance.logger.log { "$logTag handleTestInAppSession() : Check test InApp session if exists" }
        // With no stored session there is nothing to restore and no flush is scheduled.
        val session = InAppManagerProvider.getRepositoryForInstance(context, sdkInstance).getTestInAppSession() ?: run {
            sdkInstance.logger.log { "$logTag handleTestInAppSession() : Test InApp session not available, returning" }
            return@handleTestInAppSession
        }
        // Expiry is checked before caching, so an expired session is never put into the cache
        // here.
        if (isSessionExpired(session)) {
            sdkInstance.logger.log { "$logTag handleTestInAppSession(): Test InApp Session Expired, terminating the session" }
            onSessionExpired(context)
            return
        }
        InAppManagerProvider.getCacheForInstance(sdkInstance).setTestInAppSession(session)
        // Each restored session schedules the 20-second stats flush.
        schedulePeriodicFlushIfRequired(context)
        sdkInstance.logger.log { "$logTag handleTestInAppSession() : Test InApp session Updated to Cache" }
    }

    fun getCampaignManager(): ViewHandler = viewHandler

    /**
     * Uses the sdkInstance parameter, which shadows the constructor field, for the logs and
     * provider lookups.
     */
    fun clearData(context: Context, sdkInstance: SdkInstance) {
        try {
            sdkInstance.logger.log {
                "$logTag clearData() : "
            }
            InAppManagerProvider.getRepositoryForInstance(context, sdkInstance).clearData()
            InAppManagerProvider.getStatsTrackerForInstance(context, sdkInstance).clear()
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$logTag clearData() : "
            }
        }
    }

    // endregion

    // region handlers
    @Throws(JSONException::class)
    fun onLogout(context: Context) {
        // Reset comes first, so any show call after logout is queued until onLogoutComplete runs
        // syncMeta.
        sdkInstance.logger.log { "$logTag onLogout() : " }
        resetMetaSyncStatus()
        cancelScheduledCampaigns()
        shutDownPeriodicFlush()
        // Delivery logger, repository and stats tracker are cleared in this order after scheduled
        // campaigns and periodic flush are stopped.
        InAppManagerProvider.getDeliveryLoggerForInstance(sdkInstance).onLogout(context)
        InAppManagerProvider.getRepositoryForInstance(context, sdkInstance).onLogout(context)
        InAppManagerProvider.getStatsTrackerForInstance(context, sdkInstance).clear()
    }

    fun onLogoutComplete(context: Context) {
        sdkInstance.logger.log { "$logTag onLogoutComplete() : " }
        // isMetaSynced is false after onLogout, which is passed to the sync-required check.
        syncMeta(context)
    }

    /**
     * Locked on the controller so two syncs cannot interleave their fetch and cache updates.
     */
    @Synchronized
    fun syncMeta(context: Context) {
        try {
            sdkInstance.logger.log { "$logTag syncMeta() : " }
            val inAppRepository = InAppManagerProvider.getRepositoryForInstance(context, sdkInstance)
            val currentTime = TimeUtils.currentSeconds()
            // The validator decides from last sync time, current seconds, the repository's sync
            // interval and the current synced state.
            val syncRequired =
                InAppValidator(sdkInstance).isMetaSyncRequired(
                    inAppRepository.getLastSyncTime(),
                    currentTime,
                    inAppRepository.getApiSyncInterval(),
                    isMetaSynced()
                )
            // When skipped, neither onMetaSyncSuccess nor onMetaSyncFailed runs, so flags and
            // pending calls stay as they are.
            if (!syncRequired) {
                sdkInstance.logger.log { "$logTag syncMeta() : sync not required." }
                return // No sync is required
            }
            // Device type and notification permission state go with the fetch request.
            inAppRepository.fetchCampaignMeta(
                DebugUtils.getDeviceType(context),
                DebugUtils.isNotificationEnabled(context)
            )
            // The cache is rebuilt from fetched meta before completion is marked and before
            // pending calls are replayed, so replayed shows see the new campaigns.
            inAppRepository.updateCache()
            inAppRepository.onMetaSyncComplete()

            // Stats are synced after the fetch; a failure here also lands in the catch and marks
            // the whole sync as failed.
            InAppManagerProvider.getStatsTrackerForInstance(context, sdkInstance).sync()
            onMetaSyncSuccess(context)
        } catch (t: Throwable) {
            // Only a failed network request emits the TEST_INAPP_META_SYNC_FAIL event; a disabled
            // account or SDK is logged without the throwable.
            when (t) {
                is NetworkRequestFailedException -> {
                    sdkInstance.logger.log(1, t) { "$logTag syncMeta() : Meta Sync API Failed" }
                    EventTracker.trackEvent(
                        sdkInstance,
                        SdkEvent("TEST_INAPP_META_SYNC_FAIL", params = InAppUtils.getTestInAppMeta(sdkInstance))
                    )
                }
                is NetworkRequestDisabledException -> {
                    sdkInstance.logger.log(1) { "$logTag syncMeta() : Account or SDK Disabled." }
                }
                else -> {
                    sdkInstance.logger.log(1, t) { "$logTag syncMeta() : " }
                }
            }
            // Every thrown failure ends here, marking the sync finished but not successful.
            onMetaSyncFailed()
        }
    }

    /**
     * Processes the oldest queued show nudge call, if any.
     */
    fun processPendingNudgeCalls(context: Context) {
        try {
            sdkInstance.logger.log(3) { "$logTag processPendingNudgeCalls() : " }
            val inAppCache = InAppManagerProvider.getCacheForInstance(sdkInstance)

            // An empty queue is the normal case when no nudge call arrived before sync.
            if (inAppCache.getPendingNudgeCalls().isEmpty()) {
                return // No call stack present
            }
            // Call stack present so fetch and process it

            val position = inAppCache.getPendingNudgeCalls()[0] // oldest call is at index 0
            // Only the oldest entry is removed and shown per call; later entries stay queued.
            // remove takes the first equal position, which is the one just read.
            inAppCache.getPendingNudgeCalls().remove(position)
            sdkInstance.logger.log(3) { "$logTag processPendingNudgeCalls() :  will process for position: $position" }
            // If meta is no longer synced, this call appends the position again to the end of the
            // queue.
            showNudgeIfPossible(context, position)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$logTag processPendingNudgeCalls() : " }
        }
    }

    fun removeContextBasedInAppsIfRequired() {
        // Runs on the task manager, so the dismissal work is off the caller's thread.
        sdkInstance.taskManager.submitRunnable {
            removeContextBasedInAppsIfRequiredInternal()
        }
    }

    fun shutDownPeriodicFlush() {
        sdkInstance.logger.log { "$logTag shutDownPeriodicFlush() : " }
        // Both checks are needed because the scheduler is null until a test session first
        // schedules a flush.
        if (periodicFlushScheduler != null && periodicFlushScheduler?.isShutdown == false) {
            sdkInstance.logger.log { "$logTag shutDownPeriodicFlush() : Shutting down scheduler." }
            // shutdownNow also interrupts a running flush; the field keeps the dead scheduler,
            // which schedulePeriodicFlushIfRequired replaces on next use.
            periodicFlushScheduler?.shutdownNow()
        }
    }

    fun notifyLifecycleChange(inAppConfigMeta: InAppConfigMeta, lifecycleType: LifecycleEventType) {
        sdkInstance.logger.log {
            "$logTag notifyLifecycleChange() : Will try to notify listeners, campaignId: ${inAppConfigMeta.campaignId}," +
                    " lifecycle event: $lifecycleType"
        }

        // Listeners are notified only while an activity exists, since the notification carries it.
        val activity = CurrentActivityTracker.getActivity()
            ?: run {
                sdkInstance.logger.log(1) { "$logTag notifyLifecycleChange() : Cannot notify listeners, activity instance is null" }
                return@notifyLifecycleChange
            }

        val lifecycleNotification = LifecycleNotification(
            activity,
            LifecycleData(
                LifecycleCampaignInfo(
                    inAppConfigMeta.campaignId,
                    inAppConfigMeta.campaignName,
                    inAppConfigMeta.campaignContext
                ),
                DebugUtils.accountMetaForInstance(sdkInstance)
            )
        )
        sdkInstance.logger.log {
            "$logTag notifyLifecycleChange() : Notifying Listener with data: $lifecycleNotification"
        }
        // Each listener gets its own main-thread post; lifecycle types other than DISMISS and
        // SHOWN are ignored.
        InAppManagerProvider.getCacheForInstance(sdkInstance).getLifecycleListeners().forEach { listener ->
            DebugUtils.runOnMainThread {
                when (lifecycleType) {
                    LifecycleEventType.DISMISS -> listener.onDismissed(lifecycleNotification)
                    LifecycleEventType.SHOWN -> listener.onShown(lifecycleNotification)
                    else -> {}
                }
            }
        }
    }
    // endregion

    // region Private API'

    private fun startNewSession(context: Context, session: TestInAppSession) {
        try {
            sdkInstance.logger.log { "$logTag startNewSession(): Starting New TestInApp Session $session" }
            // Start time is reset to now so the one-hour expiry counts from this start.
            val updatedSession = session.copy(
                sessionStartTime = TimeUtils.currentMillis()
            )
            val inAppRepository = InAppManagerProvider.getRepositoryForInstance(context, sdkInstance)

            // The stored session is the JSON of the copy with the new start time.
            inAppRepository.storeTestInAppSession(SessionSerializer.toJson(updatedSession).toString())
            InAppManagerProvider.getCacheForInstance(sdkInstance).setTestInAppSession(session)
            // Add Event to track Session Start
            EventTracker.trackEvent(
                sdkInstance,
                SdkEvent("TEST_INAPP_SESSION_STARTED", params = InAppUtils.getTestInAppMeta(sdkInstance))
            )
            EventTracker.trackEvent(
                sdkInstance,
                SdkEvent("TEST_INAPP_NOTIFICATION_CLICKED", params = InAppUtils.getTestInAppMeta(sdkInstance))
            )
            schedulePeriodicFlushIfRequired(context)

            // Flags are reset before syncMeta so the sync-required check sees an unsynced state
            // and pending calls wait for this sync.
            resetMetaSyncStatus()
            // Called directly on this thread, so the evaluator reset below runs only after the
            // sync attempt ends.
            syncMeta(context)
            InAppManagerProvider.getEvaluatorForInstance(sdkInstance).reset()
            // Cleared last so a later termination does not restart this same session.
            testSession = null
            sdkInstance.logger.log { "$logTag startNewSession() : Test InApp Session Started for : ${updatedSession.campaignId}" }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "startNewSession() : " }
        }
    }

    private fun removeContextBasedInAppsIfRequiredInternal() {
        try {
            sdkInstance.logger.log { "$logTag removeContextBasedInAppsIfRequired() : " }
            // The application context is taken from the current activity; with none, nothing is
            // removed.
            val context = CurrentActivityTracker.getActivity()?.applicationContext ?: run {
                sdkInstance.logger.log {
                    "$logTag removeContextBasedInAppsIfRequired() : activity instance can't be null "
                }
                return@removeContextBasedInAppsIfRequiredInternal
            }
            // Visible campaigns map is keyed by campaign id; the destructured key below is that
            // id.
            val areInAppsShown = CampaignStore.getVisibleCampaigns(sdkInstance)
            val inAppRepository = InAppManagerProvider.getRepositoryForInstance(context, sdkInstance)

            // Visible campaigns whose id is not found in the repository are skipped.
            val campaigns = areInAppsShown.mapNotNull { (id) -> inAppRepository.getCampaignById(id) }
            // Only campaigns with at least one display-rule context are checked; campaigns without
            // contexts are never removed here.
            val contextBasedInApps =
                campaigns.filter { it.campaignMeta.displayControl.rules.contexts.isNullOrEmpty().not() }

            contextBasedInApps.forEach { delivered ->
                sdkInstance.logger.log {
                    "$logTag removeContextBasedInAppsIfRequired() : will validate context for  ${delivered.campaignMeta.campaignId}"
                }
                // The cached app contexts are compared with each campaign's contexts; a match
                // keeps the campaign on screen.
                if (InAppUtils.isContextMatching(
                        sdkInstance,
                        InAppManagerProvider.getCacheForInstance(sdkInstance).getAppContexts(),
                        delivered.campaignMeta.displayControl.rules.contexts
                    )
                ) {
                    return@forEach // continue: context is valid so no need to remove the context
                }
                // Looked up again by id to get the display entry that dismissCampaign needs.
                val display = areInAppsShown[delivered.campaignMeta.campaignId] ?: return@forEach
                sdkInstance.logger.log { "$logTag removeContextBasedInAppsIfRequired() : removing ${display.campaignId}" }
                // Auto-dismiss with reason context_change is tracked only when the dismissal
                // reports success.
                if (viewHandler.dismissCampaign(context, display)) {
                    CampaignEventTracker.trackAutoDismiss(context, sdkInstance, display, "context_change")
                }
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$logTag removeContextBasedInAppsIfRequired() : " }
        }
    }

    private fun cancelScheduledCampaigns() {
        // Held for the whole loop and the clear, so campaigns added by concurrent callers that
        // also take this lock cannot slip between them.
        synchronized(lock) {
            try {
                sdkInstance.logger.log { "$logTag cancelScheduledCampaigns(): will try to cancel the scheduled in-app campaigns" }

                // Each key is looked up again inside cancelScheduledCampaign, which logs its own
                // failures per campaign.
                InAppManagerProvider.getCacheForInstance(sdkInstance).getScheduledCampaigns().forEach {
                    cancelScheduledCampaign(it.key)
                }
            } catch (t: Throwable) {
                sdkInstance.logger.log(1, t) { "$logTag cancelScheduledCampaigns():" }
            } finally {
                // In finally, so the cache of futures is emptied even if iteration throws.
                InAppManagerProvider.getCacheForInstance(sdkInstance).getScheduledCampaigns().clear()
            }
        }
    }

    private fun cancelScheduledCampaign(campaignId: String) {
        try {
            // Unknown ids return silently.
            val scheduledCampaign =
                InAppManagerProvider.getCacheForInstance(sdkInstance).getScheduledCampaigns()[campaignId] ?: return

            sdkInstance.logger.log {
                "$logTag cancelScheduledCampaign(): Will try to cancel delayed in-app task for" +
                        " campaignId: ${scheduledCampaign.payload.campaignId}"
            }

            // true interrupts the delayed task if its runnable is running.
            scheduledCampaign.scheduledFuture.cancel(true)

            // isCancelled is true only when cancel took effect before the task completed, so
            // already fired campaigns are not logged as cancelled before delay.
            if (scheduledCampaign.scheduledFuture.isCancelled) {
                InAppManagerProvider.getDeliveryLoggerForInstance(sdkInstance)
                    .logCampaignStatus(scheduledCampaign.payload, CampaignCancelReason.CANCELLED_BEFORE_DELAY)
                sdkInstance.logger.log {
                    "$logTag cancelScheduledCampaign(): Successfully cancelled delayed in-app task for " +
                            "campaignId: ${scheduledCampaign.payload.campaignId}"
                }
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$logTag cancelScheduledCampaign(): " }
        }
    }

    /**
     * Both flags are cleared, so isMetaSynced is false until the next successful sync.
     */
    private fun resetMetaSyncStatus() {
        sdkInstance.logger.log { "$logTag resetMetaSyncStatus() : Reset InApp Meta sync status" }
        metaSyncFinished = false
        metaSyncSuccessful = false
    }

    /**
     * Example: after a failed sync finished is true but successful is false, so this returns false
     * and show calls keep being queued.
     */
    fun isMetaSynced(): Boolean {
        return metaSyncFinished && metaSyncSuccessful
    }

    private fun onMetaSyncSuccess(context: Context) {
        sdkInstance.logger.log { "$logTag onMetaSyncSuccess() : " }
        // Flags are set before replaying pending calls, so the replayed calls pass their
        // isMetaSynced checks instead of being queued again.
        metaSyncFinished = true
        metaSyncSuccessful = true
        // A queued showInApp is replayed once through AnalyticsTracker for this instance id.
        if (pendingShowInApp) {
            sdkInstance.logger.log(3) { "$logTag onMetaSyncSuccess() : Processing pending showInApp()" }
            pendingShowInApp = false
            AnalyticsTracker.getInstance().showInApp(context, sdkInstance.instanceMeta.instanceId)
        }

        if (pendingSelfHandledInApp) {
            sdkInstance.logger.log(3) { "$logTag onMetaSyncSuccess() : Processing pending getSelfHandledInApp()" }
            pendingSelfHandledInApp = false
            // the pending listener is only read, it is not invoked
            InAppManagerProvider.getCacheForInstance(sdkInstance).getPendingSelfHandledListener().get()
        }

        if (pendingSelfHandledInApps) {
            sdkInstance.logger.log(3) { "$logTag onMetaSyncSuccess() : Processing pending getSelfHandledInApp()" }
            pendingSelfHandledInApps = false
            // the pending listener is only read, it is not invoked
            InAppManagerProvider.getCacheForInstance(sdkInstance).getPendingSelfHandledListeners().get()
        }

        // Only one queued nudge position is processed per successful sync.
        if (pendingNudgeCall) {
            pendingNudgeCall = false
            processPendingNudgeCalls(context)
        }
        // Session state, evaluator and pending stats flush are refreshed after the pending calls
        // are dispatched.
        sessionState.update(sdkInstance)
        InAppManagerProvider.getEvaluatorForInstance(sdkInstance).reset()
        InAppManagerProvider.getStatsTrackerForInstance(context, sdkInstance).flushPending()

    }

    private fun onMetaSyncFailed() {
        // Marks the attempt finished without marking success, and leaves pendingShowInApp and
        // pendingNudgeCall set for a later successful sync.
        metaSyncFinished = true
        if (pendingSelfHandledInApp) {
            sdkInstance.logger.log { "$logTag onMetaSyncFailed() : Processing pending getSelfHandledInApp() call" }
            pendingSelfHandledInApp = false
            // the pending listener is only read, it is not invoked
            InAppManagerProvider.getCacheForInstance(sdkInstance).getPendingSelfHandledListener().get()
        }
        if (pendingSelfHandledInApps) {
            sdkInstance.logger.log { "$logTag onMetaSyncFailed() : Processing pending getSelfHandledInApps() call" }
            pendingSelfHandledInApps = false
            // the pending listener is only read, it is not invoked
            InAppManagerProvider.getCacheForInstance(sdkInstance).getPendingSelfHandledListeners().get()
        }
    }

    /**
     * Used only for test sessions: flushes stats every 20 seconds while the session is active.
     */
    private fun schedulePeriodicFlushIfRequired(context: Context) {
        try {
            sdkInstance.logger.log { "$logTag schedulePeriodicFlushIfRequired() : " }
            // The task catches its own errors so one failed flush does not stop the fixed-delay
            // schedule.
            Runnable {
                try {
                    Logger.print { "$logTag schedulePeriodicFlushIfRequired() : Will sync data." }
                    flushData(context)
                } catch (t: Throwable) {
                    Logger.print(1, t) { "$logTag schedulePeriodicFlushIfRequired() : " }
                }
            }.also { task ->
                Logger.print { "$logTag schedulePeriodicFlushIfRequired() : Scheduling sync, time: 20" }
                // A single-thread pool is created only when none exists or the previous one was
                // shut down.
                if (periodicFlushScheduler == null || periodicFlushScheduler?.isShutdown == true)
                    periodicFlushScheduler = Executors.newScheduledThreadPool(1)
                // First run after 20 seconds, then 20 seconds after each run ends; the executor is
                // not stopped here, only by shutDownPeriodicFlush.
                periodicFlushScheduler?.scheduleWithFixedDelay(
                    task,
                    20L,
                    20L,
                    TimeUnit.SECONDS
                )
            }
        } catch (e: Throwable) {
            Logger.print(1, e) { "$logTag schedulePeriodicFlushIfRequired() : " }
        }
    }

    /**
     * Same stats upload job that onAppBackground queues.
     */
    private fun flushData(context: Context) {
        sdkInstance.taskManager.execute(InAppTasks.getUploadStatsJob(context, sdkInstance))
    }

    /**
     * Utility to update the session termination state to appropriate value
     */
    fun updateSessionTerminationInProgressState(value: Boolean) {
        sdkInstance.logger.log { "$logTag updateSessionTerminationInProgressState(): $value" }
        // Only stores the flag; callers decide when to clear it.
        sessionTerminationInProgress = value
    }

    /**
     * Returns True if there is a termination task for the TestInAppSession in progress, false otherwise
     */
    fun isSessionTerminationInProgress(): Boolean {
        return sessionTerminationInProgress
    }

    /**
     * Example: start at 1,000,000 ms and now at 4,600,001 ms gives 3,600,001, which is over
     * 3,600,000, so expired; a difference of exactly 3,600,000 is not.
     */
    fun isSessionExpired(session: TestInAppSession?): Boolean {
        // A missing session counts as not expired.
        if (session == null) return false
        // session is valid for one hour
        return TimeUtils.currentMillis() - session.sessionStartTime > 3600000L
    }

    private fun onSessionExpired(context: Context) {
        sdkInstance.logger.log {
            "$logTag onSessionExpired(): Test InApp Session Expired, terminating the session"
        }
        // The flag is set before the stored session is read, so it is set even when no session is
        // found.
        updateSessionTerminationInProgressState(true)
        // The session is reloaded from the repository so the termination job gets the stored copy.
        val session = InAppManagerProvider.getRepositoryForInstance(context, sdkInstance).getTestInAppSession() ?: return
        sdkInstance.logger.log {
            "$logTag onSessionExpired() : Terminating Test InApp Session "
        }
        // Termination runs as a job with reason SESSION_TIMEOUT carrying the stored session.
        sdkInstance.taskManager.execute(
            InAppTasks.getTerminateTestInAppSessionJob(
                context,
                sdkInstance,
                SessionTerminationMeta(SessionTerminationReason.SESSION_TIMEOUT, session)
            )
        )
        sdkInstance.logger.log {
            "$logTag onSessionExpired() : Test InApp Session Termination Task Executed "
        }
    }

    private fun terminateAndStartNewSessionIfRequired(context: Context, session: TestInAppSession) {
        sdkInstance.logger.log {
            "$logTag terminateAndStartNewSessionIfRequired(): Terminating Existing Session and Starting New TestInApp Session : $session"
        }
        // The stored session, not the cached one, decides whether a termination step is needed.
        val existing = InAppManagerProvider.getRepositoryForInstance(context, sdkInstance).getTestInAppSession()
        // With nothing stored, the new session starts immediately and testSession stays unset.
        if (existing == null) {
            sdkInstance.logger.log {
                "$logTag terminateAndStartNewSessionIfRequired() : No Session Exists"
            }
            startNewSession(context, session)
            return
        }
        // Kept until onSessionTerminated runs, which then starts it.
        testSession = session
        sdkInstance.logger.log {
            "$logTag terminateAndStartNewSessionIfRequired() : Terminating Existing Session and Starting new session"
        }
        // Reason NEW_SESSION_STARTED marks this termination as a replacement rather than a
        // timeout.
        sdkInstance.taskManager.execute(
            InAppTasks.getTerminateTestInAppSessionJob(
                context,
                sdkInstance,
                SessionTerminationMeta(SessionTerminationReason.NEW_SESSION_STARTED, existing)
            )
        )
    }

    fun startTestInAppSession(
        context: Context,
        testInAppCampaignData: TestInAppCampaignData,
        campaignAttributes: JSONObject
    ) {
        // Start time is now; startNewSession overwrites it again with the current time when the
        // session actually starts.
        val session = TestInAppSession(
            testInAppCampaignData.campaignId,
            campaignAttributes,
            TimeUtils.currentMillis(),
            testInAppCampaignData.testInAppVersion
        )
        // Starts now or after the existing session is terminated, depending on what is stored.
        terminateAndStartNewSessionIfRequired(context, session)
    }
    // endregion
}
