// A stand-in for MoEngage core's GlobalState (the MoEngage SDK is not served here); not the vendor's
// code. The app is in the foreground while one of its activities is started; MoEngage's
// initialisation registers the count on the Application.
package com.moengage.core.internal.global

import android.app.Activity
import android.app.Application
import android.os.Bundle

object GlobalState : Application.ActivityLifecycleCallbacks {
    private var startedActivities = 0

    fun isForeground(): Boolean = startedActivities > 0

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities = (startedActivities - 1).coerceAtLeast(0)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
