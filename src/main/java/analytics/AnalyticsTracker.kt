package analytics

import com.appsflyer.AppsFlyerLib

/** The attribution SDK's client; screens start its session with start(activity). */
object AnalyticsTracker {
    fun getDefault(): AppsFlyerLib = AppsFlyerLib.getInstance()
}
