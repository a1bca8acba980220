// A stand-in for MoEngage core's MoEJobParameters, JobMeta and OnJobComplete (the MoEngage SDK is not
// served here); not the vendor's code. A scheduled job's parameters, and how the job reports it is
// done.
package com.moengage.core.internal.model

import android.app.job.JobParameters

class MoEJobParameters(val jobParameters: JobParameters, val jobCompleteListener: OnJobComplete)

class JobMeta(val jobParameters: JobParameters, val isRescheduleRequired: Boolean)

fun interface OnJobComplete {
    fun jobComplete(jobMeta: JobMeta)
}
