/*
 * Schedules a background sync through Android's JobScheduler and runs it for every SDK instance.
 * scheduleBackgroundSync checks under a lock whether any instance enables the feature, then
 * schedules one job delayed by getBackgroundSyncInterval. When the job fires, onBackgroundSync
 * moves to the shared executor, syncs campaigns for each instance and waits for all of them. It
 * then schedules the next job and only after that reports the job complete, so each run chains to
 * the next.
 */
package com.moengage.pushamp.internal

import android.Manifest
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.JobMeta
import com.moengage.core.internal.model.MoEJobParameters
import com.moengage.core.internal.utils.CoreUtils
import java.util.concurrent.CountDownLatch

internal object BackgroundSyncManager {

    private val tag = MODULE_TAG + BackgroundSyncManager::class.java.simpleName

    /**
     * Serializes scheduleBackgroundSync calls made from different threads.
     */
    private val lock = Any()

    fun scheduleBackgroundSync(context: Context) {
        synchronized(lock) {
            try {
                val sdkInstances = SdkInstanceManager.getAllInstances()
                // With no instance enabled, it returns without scheduling, and any job already
                // pending is left as it is here.
                if (!isFeatureEnabledForAnyInstance(context, sdkInstances)) {
                    return
                }
                val minimumDelayDuration = getBackgroundSyncInterval(sdkInstances)

                scheduleSyncJob(context, minimumDelayDuration)
            } catch (e: Exception) {
                // Failures are logged and swallowed, so callers, including the sync job itself,
                // continue.
                Logger.print(Logger.ERROR, e) { "$tag scheduleBackgroundSync(): " }
            }
        }
    }

    /**
     * Schedules the sync job to run after the given minimum delay, with a deadline one hour later.
     */
    private fun scheduleSyncJob(context: Context, minimumDelayDuration: Long) {
        Logger.print { "$tag scheduleSyncJob(): Scheduling sync job" }

        val componentName = ComponentName(context, PushAmpSyncJob::class.java)
        val jobInfoBuilder =
            JobInfo.Builder(92001, componentName).apply {
                // Example: a 900,000 ms delay gives a deadline of 4,500,000 ms, which is 75
                // minutes after scheduling.
                val windowEndTime = minimumDelayDuration + 60 * 60 * 1000L
                setOverrideDeadline(windowEndTime)
                setMinimumLatency(minimumDelayDuration)
            }
        CoreUtils.addRequiredNetworkTypeToJob(context, jobInfoBuilder)
        // JobScheduler allows persisted jobs only when the app holds this permission, so
        // persistence across reboot is applied conditionally.
        if (CoreUtils.hasPermission(context, Manifest.permission.RECEIVE_BOOT_COMPLETED))
            jobInfoBuilder.setPersisted(true)
        val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val scheduleResult = scheduler.schedule(jobInfoBuilder.build())
        Logger.print { "$tag scheduleSyncJob(): Scheduling sync job result $scheduleResult" }
    }

    fun onBackgroundSync(context: Context, jobParameters: MoEJobParameters) {
        // The work runs off the job callback thread because syncCampaigns blocks until every
        // instance finishes.
        GlobalResources.executor.submit {
            syncCampaigns(context)
            scheduleBackgroundSync(context)
            jobParameters.jobCompleteListener.jobComplete(JobMeta(jobParameters.jobParameters, false))
        }
    }

    private fun syncCampaigns(context: Context) {
        val sdkInstances = SdkInstanceManager.getAllInstances()

        // The latch holds one count per instance. With zero instances, await returns at once.
        val countDownLatch = CountDownLatch(sdkInstances.size)

        sdkInstances.values.forEach { sdkInstance ->
            sdkInstance.taskHandler.submit(
                Job(TAG_BACKGROUND_DATA_SYNC, isDataTracking = true) {
                    // The sync is skipped while the app is in the foreground, but the latch is
                    // still counted down below.
                    if (!GlobalState.isForeground()) {
                        PushAmpInstanceProvider.getControllerForInstance(sdkInstance).onBackgroundSync(context)
                    }
                    countDownLatch.countDown()
                }
            )
        }

        // This blocks the executor thread until each instance's queued job has counted down.
        countDownLatch.await()
    }
}
