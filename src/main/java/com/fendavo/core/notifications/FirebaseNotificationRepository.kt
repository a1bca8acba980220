/*
 * Wraps a NotificationClient given at construction; getNotifications only writes a fixed debug log
 * message.
 */
package com.fendavo.core.notifications

import com.fendavo.core.notifications.client.NotificationClient
import io.github.aakira.napier.Napier

internal class FirebaseNotificationRepository(
    private val remoteNotificationClient: NotificationClient
) {

    fun getNotifications() {
        Napier.d("Received Notification: Title: ")
    }
}
