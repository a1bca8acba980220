/*
 * Subscribes the app to two Firebase messaging topics and reports any exception thrown during the
 * calls to Crashlytics.
 */
package com.fendavo.util

import com.google.firebase.messaging.FirebaseMessaging

object FCMUtils {
    fun subscribeToTopics() {
        try {
            FirebaseMessaging.getInstance().subscribeToTopic("general")
            FirebaseMessaging.getInstance().subscribeToTopic("push_force_update")
        } catch (e: Exception) {
            logExceptionAsEvent(e)
        }
    }
}
