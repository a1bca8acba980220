/*
 * Forwards user identity, attributes, status and events to the analytics SDK through one shared
 * tracker. The single instance is created lazily from any Context and keeps only that Context's
 * application context, which every call passes to the SDK.
 */
package app.tracking

import android.content.Context
import com.moengage.core.MoECoreHelper
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.model.AppStatus
import com.moengage.core.model.UserGender as Gender
import java.util.Date

class UserTracker private constructor(context: Context) {
    /**
     * Keeping the application context rather than the caller's avoids holding on to an Activity
     * for as long as the tracker lives.
     */
    private val appContext: Context = context.applicationContext

    companion object {

        private var instance: UserTracker? = null

        fun getInstance(context: Context): UserTracker {
            val current = instance
            if (current != null) {
                return current
            }
            // Instance is read again under the lock, so a caller that waited while another created
            // the tracker returns that one instead of building a second.
            synchronized(UserTracker::class.java) {
                val tracker = instance ?: UserTracker(context)
                instance = tracker
                return tracker
            }
        }
    }

    fun clearUserData() {
        MoECoreHelper.logoutUser(appContext)
    }

    fun setUserStatus(status: AppStatus) {
        MoEAnalyticsHelper.setAppStatus(appContext, status)

    }

    fun setBirthDate(birthDate: Date) {
        MoEAnalyticsHelper.setBirthDate(appContext, birthDate)
    }

    fun setUserName(value: String) {
        MoEAnalyticsHelper.setUserName(appContext, value)
    }

    fun setGender(gender: Gender) {
        MoEAnalyticsHelper.setGender(appContext, gender)
    }

    /**
     * uniqueId is typed Any and passed to the SDK unchanged.
     */
    fun setUniqueId(uniqueId: Any) {
        MoEAnalyticsHelper.setUniqueId(appContext, uniqueId)
    }

    fun setUserAttribute(attributeName: String, attributeValue: Any) {
        MoEAnalyticsHelper.setUserAttribute(appContext, attributeName, attributeValue)
    }

    fun trackEvent(eventName: String, properties: Properties) {
        MoEAnalyticsHelper.trackEvent(appContext, eventName, properties)
    }
}
