/*
 * Firebase implementation of NotificationClient whose getNotifications only emits a debug log,
 * built through Napier's lazily evaluated lambda overload.
 */
package com.fendavo.core.notifications.client.firebase

import com.fendavo.core.notifications.client.NotificationClient
import io.github.aakira.napier.Napier

internal class FirebaseNotificationClient: NotificationClient {

    override fun getNotifications() {
        Napier.d { "RemoteNotificationTest: Android: registerForNotifications" }
    }
}
