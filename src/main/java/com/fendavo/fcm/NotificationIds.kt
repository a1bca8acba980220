package com.fendavo.fcm

import app.util.DeepLinkTarget

/**
 * One notification id per action: the action's DeepLinkTarget code, LAUNCH_APP's for any other
 * action. NotificationCallbackService cancels by the same id.
 */
object NotificationIds {
    fun idFor(action: String): Int =
        (DeepLinkTarget.values().firstOrNull { it.label == action } ?: DeepLinkTarget.LAUNCH_APP).code
}
