package com.fendavo.core.notifications.client

/**
 * A client that communicates the FCM interactions.
 */
interface NotificationClient {
  /**
   * The single operation each notification backend provides; takes and returns nothing.
   */
  fun getNotifications()
}
