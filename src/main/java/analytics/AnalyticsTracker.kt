package analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics

/** The attribution SDK's client; screens start its session with start(activity). */
object AnalyticsTracker {
    fun getDefault(): AppsFlyerLib = AppsFlyerLib.getInstance()

    /** Records a user property with the app's analytics. */
    fun setUserProperty(context: Context, name: String, value: String) =
        FirebaseAnalytics.getInstance(context).setUserProperty(name, value)
}
