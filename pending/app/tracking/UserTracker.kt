package app.tracking

import app.analytics.sdk.PropertiesBuilder
import app.analytics.sdk.SdkBridge
import android.content.Context
import preferences.PreferenceStore
import user.Gender
import user.UserStatus
import java.util.Date

/**
 * Process-wide singleton. It keeps only the application context, so no Activity is held.
 */
class UserTracker private constructor(context: Context) {
    private val appContext: Context = context.applicationContext

    companion object {

        private var instance: UserTracker? = null

        /**
         * Fast path without locking. The locked block re-checks instance, so concurrent first
         * calls share one tracker.
         */
        fun getInstance(context: Context): UserTracker {
            val current = instance
            if (current != null) {
                return current
            }
            synchronized(UserTracker::class.java) {
                // Only the first caller's context is used; later arguments are ignored.
                val tracker = instance ?: UserTracker(context)
                instance = tracker
                return tracker
            }
        }
    }

    fun clearUserData() {
        SdkBridge.initialise(appContext)
    }

    fun setUserStatus(status: UserStatus) {
        PreferenceStore.setUserStatus(appContext, status)

    }

    fun setBirthDate(birthDate: Date) {
        PreferenceStore.setBirthDate(appContext, birthDate)
    }

    fun setUserName(value: String) {
        PreferenceStore.setUserName(appContext, value)
    }

    fun setGender(gender: Gender) {
        PreferenceStore.setGender(appContext, gender)
    }

    fun setUniqueId(uniqueId: Any) {
        PreferenceStore.setUniqueId(appContext, uniqueId)
    }

    fun setUserAttribute(attributeName: String, attributeValue: Any) {
        PreferenceStore.setUserAttribute(appContext, attributeName, attributeValue)
    }

    fun trackEvent(eventName: String, properties: PropertiesBuilder) {
        PreferenceStore.trackEvent(appContext, eventName, properties)
    }
}
