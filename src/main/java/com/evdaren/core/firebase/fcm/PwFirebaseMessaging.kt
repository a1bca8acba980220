/*
 * Platform contract for FCM topic subscriptions and token clearing, with callbacks that default to
 * no-ops.
 */
package com.evdaren.core.firebase.fcm

interface PwFirebaseMessaging {
    fun subscribeTopic(
        topic: String,
        onSubscribed: () -> Unit = {},
        onError: () -> Unit = {},
    )

    /**
     * The default body does nothing and never calls either callback.
     */
    fun unSubscribeTopic(
        topic: String,
        onUnSubscribed: () -> Unit = {},
        onError: () -> Unit = {},
    ) {
    }

    fun clearFCMToken()
}
