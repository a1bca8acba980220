/*
 * Takes notification data as a string and prints it to standard output.
 */
package com.fendavo.core.firebaseNotifications

class NotificationHandler {

    fun handleNotification(notificationData: String) {
        println("Notification received - $notificationData")

    }
}
