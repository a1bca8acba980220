// A stand-in for MoEngage core's CoreUtils (the MoEngage SDK is not served here); not the vendor's
// code. An instance's state lives in its own SharedPreferences file.
package com.moengage.core.internal.utils

import android.Manifest
import android.app.job.JobInfo
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import com.moengage.core.internal.model.SdkInstance

object CoreUtils {

    internal fun preferences(context: Context, sdkInstance: SdkInstance): SharedPreferences =
        context.getSharedPreferences("moengage_" + sdkInstance.appId, Context.MODE_PRIVATE)

    /** Enabled until the instance's "sdk_enabled" flag is set to false. */
    fun isSdkEnabled(context: Context, sdkInstance: SdkInstance): Boolean =
        preferences(context, sdkInstance).getBoolean("sdk_enabled", true)

    /** Registered once a unique id is stored for the instance's user. */
    fun isUserRegistered(context: Context, sdkInstance: SdkInstance): Boolean =
        preferences(context, sdkInstance).contains("unique_id")

    fun hasPermission(context: Context, permission: String): Boolean =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /** A job that talks to the server waits for a network; the constraint needs ACCESS_NETWORK_STATE. */
    fun addRequiredNetworkTypeToJob(context: Context, builder: JobInfo.Builder) {
        if (hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        }
    }
}

fun currentMillis(): Long = System.currentTimeMillis()
