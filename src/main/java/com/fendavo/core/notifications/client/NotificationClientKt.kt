/*
 * Exposes an empty read-only String-to-Any map as the notification key defaults.
 */
package com.fendavo.core.notifications.client

val notificationsKeyDefaults = mapOf<String, Any>()
