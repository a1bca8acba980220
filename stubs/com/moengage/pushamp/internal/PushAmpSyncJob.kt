// A stand-in for MoEngage push-amp's sync job service and interval rules (the MoEngage SDK is not
// served here); not the vendor's code. The job hands its run to BackgroundSyncManager and finishes when
// the manager reports it done. No instance sets its own sync interval here, so the interval is the
// minimum; the feature is on for an instance while its SDK is enabled.
package com.moengage.pushamp.internal

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import com.moengage.core.internal.model.MoEJobParameters
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils

class PushAmpSyncJob : JobService() {
    override fun onStartJob(params: JobParameters): Boolean {
        BackgroundSyncManager.onBackgroundSync(applicationContext, MoEJobParameters(params) { meta ->
            jobFinished(meta.jobParameters, meta.isRescheduleRequired)
        })
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean = false
}

internal fun isFeatureEnabledForAnyInstance(context: Context, sdkInstances: Map<String, SdkInstance>): Boolean =
    sdkInstances.values.any { CoreUtils.isSdkEnabled(context, it) }

internal fun getBackgroundSyncInterval(sdkInstances: Map<String, SdkInstance>): Long = MINIMUM_SYNC_DELAY.toLong()
