/*
 * Lists the push notification kinds the app distinguishes.
 */
package com.evdaren.core.firebase.fcm

enum class NotificationType {
    NONE,
    BATCH_ANNOUNCEMENT,
}
