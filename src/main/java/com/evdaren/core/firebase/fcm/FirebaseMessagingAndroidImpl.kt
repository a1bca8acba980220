/*
 * Bridges the shared messaging contract to Firebase Cloud Messaging on Android. Topic subscribe
 * and unsubscribe requests start Firebase tasks. Each task result is turned into exactly one of
 * the caller's callbacks, and failures are logged through Napier with the task's exception.
 */
package com.evdaren.core.firebase.fcm

import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import io.github.aakira.napier.Napier

class FirebaseMessagingAndroidImpl : PwFirebaseMessaging {
    override fun subscribeTopic(
        topic: String,
        onSubscribed: () -> Unit,
        onError: () -> Unit,
    ) {
        Firebase.messaging.subscribeToTopic(topic).addOnCompleteListener {
            // A failed or cancelled task takes the error branch.
            if (it.isComplete and it.isSuccessful) {
                onSubscribed.invoke()
            } else {
                Napier.e(it.exception) {
                    "FirebaseTopicAndroidImpl:: Failed to subscribe firebase topic $topic"
                }
                onError.invoke()
            }
        }
    }

    override fun clearFCMToken() {
        // Fire-and-forget: the deletion task's outcome is never observed, so callers get no signal
        // if it fails.
        Firebase.messaging.deleteToken()
    }

    override fun unSubscribeTopic(
        topic: String,
        onUnSubscribed: () -> Unit,
        onError: () -> Unit,
    ) {
        Firebase.messaging.unsubscribeFromTopic(topic).addOnCompleteListener {
            if (it.isComplete and it.isSuccessful) {
                onUnSubscribed.invoke()
            } else {
                Napier.e(it.exception) {
                    "FirebaseTopicAndroidImpl:: Failed to unsubscribe firebase topic $topic"
                }
                onError.invoke()
            }
        }
    }
}
