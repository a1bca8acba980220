/*
 * Implements every lifecycle callback as a no-op, so registering it changes no activity behaviour;
 * the event logger it holds is never read here.
 */
package app.helper

import analytics.EventLogger
import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Registered by FendaVoApp for every activity; holds the app's event logger. */
class ActivityLifecycleTracker(private val tracker: EventLogger) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    /**
     * outState is left untouched, so the saved state is exactly what the activity wrote itself.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
