/*
 * Forwards topic and token calls to a platform messaging implementation registered at runtime.
 * Until setMessagingInterface has been called, every call is skipped and no callback runs.
 */
package com.evdaren.core.firebase.fcm

class PwFirebaseMessingDriver() {

    /**
     * Null until registered. A later registration replaces the earlier one, and calls go to
     * whichever implementation is set at call time.
     */
    private var messagingListener: PwFirebaseMessaging? = null

    /**
     * Subscribe a topic
     */
    fun subscribeTopic(
        topic: String,
        onSubscribed: () -> Unit = {},
        onError: () -> Unit = {},
    ) {
        messagingListener?.subscribeTopic(
            topic = topic,
            onSubscribed = onSubscribed,
            onError = onError,
        )
    }

    /**
     * Unsubscribe a topic
     */
    fun unSubscribeTopic(
        topic: String,
        onUnSubscribed: () -> Unit = {},
        onError: () -> Unit = {},
    ) {
        messagingListener?.unSubscribeTopic(
            topic = topic,
            onUnSubscribed = onUnSubscribed,
            onError = onError,
        )
    }

    /**
     * clears fcm token from firebase
     */
    fun clearFCMToken() {
        messagingListener?.clearFCMToken()
    }

    fun setMessagingInterface(messagingListener: PwFirebaseMessaging) {
        this.messagingListener = messagingListener
    }
}
