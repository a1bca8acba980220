/*
 * Holds a notification's id, title and description; type and generic data default to null.
 */
package com.evdaren.core.firebase.fcm.dto

import com.evdaren.core.firebase.fcm.NotificationType

data class NotificationData<T>(val id: Int, val title: String, val description: String, val type: NotificationType? = null, val data: T? = null)
