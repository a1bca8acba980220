/*
 * Wraps each in-app background job in a named SdkTask whose lambda only passes its captured
 * arguments on to a private run helper. That helper calls the component that does the work: a
 * controller or processor from InAppManagerProvider, an InAppHandler built for that call, or a
 * one-shot worker object. Most functions only build and return a task; rerenderOnOrientationChange
 * and showTestInAppCampaign also submit theirs through sdkInstance.taskHandler. No state is kept
 * at file level, and every argument is captured by a lambda and read only when the task runs.
 */
package com.moengage.inapp.internal

import inappmodel.CampaignUpdateType
import inappmodel.SessionTerminationMeta
import inappcampaign.InAppCampaign
import sdkcore.SdkInstance
import testinapp.TestInAppCampaignData
import inappjobs.CampaignStateUpdater
import inappjobs.InAppMetaFetcher
import inappjobs.TestInAppShower
import inappcallback.InAppCallback
import inappposition.InAppPosition
import android.app.Activity
import android.content.Context
import inappcore.InAppHandler
import inappcore.InAppManagerProvider
import tasks.SdkTask
import inapppayload.InAppPayload
import org.json.JSONObject

/**
 * Only builds the task and does not run it, so nothing happens until a caller hands it to a task
 * handler.
 */
internal fun createTestEventSyncTask(
    context: Context,
    sdkInstance: SdkInstance
): SdkTask = SdkTask(
    id = "TEST_IN_APP_EVENT_SYNC_TASK",
    isUnique = false
) {
    runTestEventSync(sdkInstance, context)
}

private fun runTestEventSync(
    sdkInstance: SdkInstance,
    context: Context
) {
    // The provider lookup happens when the task runs, not when it is built, so it uses whichever
    // controller the provider returns at that moment.
    InAppManagerProvider.testInAppController(sdkInstance).syncTestInApp(context)
}

/**
 * The JSONObject is captured by reference, so changes made to it after this call and before the
 * task runs are seen by processSessionStart.
 */
internal fun createTestSessionStartTask(
    context: Context,
    sdkInstance: SdkInstance,
    testInAppCampaignData: TestInAppCampaignData,
    campaignAttributes: JSONObject
): SdkTask = SdkTask(
    id = "TEST_IN_APP_SESSION_START_TASK",
    isUnique = true
) {
    runTestSessionStart(sdkInstance, context, testInAppCampaignData, campaignAttributes)
}

private fun runTestSessionStart(
    sdkInstance: SdkInstance,
    context: Context,
    testInAppCampaignData: TestInAppCampaignData,
    campaignAttributes: JSONObject
) {
    // Session start for a test campaign goes to the data processor, while session termination
    // below goes to the test controller.
    InAppManagerProvider.dataProcessor(sdkInstance).processSessionStart(
        context,
        testInAppCampaignData,
        campaignAttributes
    )
}

/**
 * The termination meta is captured as given and read only when the task runs.
 */
internal fun createTestSessionTerminationTask(
    context: Context,
    sdkInstance: SdkInstance,
    sessionTerminationMeta: SessionTerminationMeta
): SdkTask = SdkTask(
    id = "TEST_IN_APP_SESSION_TERMINATION_TASK",
    isUnique = true
) {
    runTestSessionTermination(sdkInstance, context, sessionTerminationMeta)
}

private fun runTestSessionTermination(
    sdkInstance: SdkInstance,
    context: Context,
    sessionTerminationMeta: SessionTerminationMeta
) {
    InAppManagerProvider.testInAppController(sdkInstance)
        .processSessionTermination(context, sessionTerminationMeta)
}

internal fun createCampaignStateUpdateTask(
    context: Context,
    sdkInstance: SdkInstance,
    updateType: CampaignUpdateType,
    campaignId: String
): SdkTask = SdkTask(
    id = "INAPP_UPDATE_CAMPAIGN_STATE_TASK",
    isUnique = false
) {
    runCampaignStateUpdate(context, sdkInstance, updateType, campaignId)
}

/**
 * The trailing false is passed by position, so its meaning comes from the order of
 * CampaignStateUpdater's constructor parameters; check that order before changing it.
 */
private fun runCampaignStateUpdate(
    context: Context,
    sdkInstance: SdkInstance,
    updateType: CampaignUpdateType,
    campaignId: String
) {
    CampaignStateUpdater(
        context,
        sdkInstance,
        updateType,
        campaignId,
        false
    ).update()
}

internal fun createUploadStatsTask(
    context: Context,
    sdkInstance: SdkInstance
): SdkTask = SdkTask(
    id = "INAPP_UPLOAD_STATS_TASK",
    isUnique = true
) {
    runUploadStats(sdkInstance, context)
}

private fun runUploadStats(
    sdkInstance: SdkInstance,
    context: Context
) {
    // Which stats are pushed, and when they are cleared, is decided inside the tracker.
    InAppManagerProvider.statsTracker(sdkInstance).pushStats(context)
}

/**
 * Submits the task straight away instead of returning it, so callers cannot delay, combine or
 * inspect it.
 */
internal fun rerenderOnOrientationChange(
    activity: Activity,
    sdkInstance: SdkInstance
) {
    sdkInstance.taskHandler.execute(
        createRerenderInAppTask(activity, sdkInstance)
    )
}

/**
 * Like rerenderOnOrientationChange, this both builds and submits the task in one step.
 */
internal fun showTestInAppCampaign(
    context: Context,
    sdkInstance: SdkInstance,
    campaignId: String
) {
    sdkInstance.taskHandler.execute(
        createShowTestInAppTask(context, sdkInstance, campaignId)
    )
}

internal fun createFetchInAppMetaTask(
    context: Context,
    sdkInstance: SdkInstance
): SdkTask = SdkTask(
    id = "FETCH_IN_APP_META_TASK",
    isUnique = true,
) {
    runFetchInAppMeta(context, sdkInstance)
}

private fun runFetchInAppMeta(
    context: Context,
    sdkInstance: SdkInstance
) {
    // A new fetcher is built on every run, so nothing in this file carries over from one fetch to
    // the next.
    InAppMetaFetcher(context, sdkInstance).fetch()
}

/**
 * The callback may be null and is passed on unchanged, so InAppHandler must handle the missing
 * case.
 */
internal fun createShowDelayedInAppTask(
    context: Context,
    sdkInstance: SdkInstance,
    inAppCampaign: InAppCampaign,
    inAppPayload: InAppPayload,
    inAppCallback: InAppCallback?
): SdkTask = SdkTask(
    id = "SHOW_DELAYED_IN_APP_TASK",
    isUnique = false
) {
    runShowDelayedInApp(context, sdkInstance, inAppCampaign, inAppPayload, inAppCallback)
}

/**
 * A fresh InAppHandler is built for each run, as in the other show tasks in this file.
 */
private fun runShowDelayedInApp(
    context: Context,
    sdkInstance: SdkInstance,
    inAppCampaign: InAppCampaign,
    inAppPayload: InAppPayload,
    inAppCallback: InAppCallback?
) {
    InAppHandler(context, sdkInstance).showDelayedInApp(
        inAppCampaign,
        inAppPayload,
        inAppCallback
    )
}

/**
 * The lambda captures the Activity, so the task keeps that instance reachable until it runs.
 */
internal fun createRerenderInAppTask(
    activity: Activity,
    sdkInstance: SdkInstance
): SdkTask =
    SdkTask("RE_RENDER_INAPP_ON_ORIENTATION_CHANGE", false) {
        runRerenderInApp(activity, sdkInstance)
    }

private fun runRerenderInApp(
    activity: Activity,
    sdkInstance: SdkInstance
) {
    // Reaches the shared Instance singleton instead of InAppManagerProvider, unlike the other
    // helpers here.
    Instance.getInstance().showInAppOnConfigurationChange2(activity, sdkInstance)
}

internal fun createShowInAppTask(
    context: Context,
    sdkInstance: SdkInstance
): SdkTask = SdkTask(
    id = "INAPP_SHOW_TASK",
    isUnique = true
) {
    runShowInApp(context, sdkInstance)
}

private fun runShowInApp(
    context: Context,
    sdkInstance: SdkInstance
) {
    InAppHandler(context, sdkInstance).showInApp()
}

internal fun createShowNudgeTask(
    context: Context,
    sdkInstance: SdkInstance,
    inAppPosition: InAppPosition
): SdkTask = SdkTask(
    id = "INAPP_SHOW_NUDGE_TASK",
    isUnique = false
) {
    runShowNudge(context, sdkInstance, inAppPosition)
}

private fun runShowNudge(
    context: Context,
    sdkInstance: SdkInstance,
    inAppPosition: InAppPosition
) {
    // The position is the only selector passed, and any campaign choice for it is made by
    // InAppHandler.
    InAppHandler(context, sdkInstance).showNudge(inAppPosition)
}

internal fun createShowTestInAppTask(
    context: Context,
    sdkInstance: SdkInstance,
    campaignId: String
): SdkTask = SdkTask(
    id = "INAPP_SHOW_TEST_INAPP_TASK",
    isUnique = true
) {
    runShowTestInApp(context, sdkInstance, campaignId)
}

private fun runShowTestInApp(
    context: Context,
    sdkInstance: SdkInstance,
    campaignId: String
) {
    TestInAppShower(context, sdkInstance, campaignId).show()
}

/**
 * The map's keys and values may both be null, and the map is passed on as is without filtering.
 */
internal fun createCheckAndShowTriggerBasedTask(
    context: Context,
    sdkInstance: SdkInstance,
    eligibleTriggeredCampaigns: Map<ScreenName?, CampaignPayload?>,
    inAppCallback: InAppCallback?
): SdkTask = SdkTask(
    id = "INAPP_CHECK_AND_SHOW_TRIGGER_BASED_TASK",
    isUnique = false
) {
    runCheckAndShowTriggerBased(context, sdkInstance, eligibleTriggeredCampaigns, inAppCallback)
}

private fun runCheckAndShowTriggerBased(
    context: Context,
    sdkInstance: SdkInstance,
    eligibleTriggeredCampaigns: Map<ScreenName?, CampaignPayload?>,
    inAppCallback: InAppCallback?
) {
    // Screen name and payload pairs are not checked here, and every eligibility decision happens
    // inside showTriggerBasedInApp.
    InAppHandler(context, sdkInstance).showTriggerBasedInApp(eligibleTriggeredCampaigns, inAppCallback)
}
