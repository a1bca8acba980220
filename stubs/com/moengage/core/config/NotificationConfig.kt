// A stand-in for the MoEngage SDK's NotificationConfig (the MoEngage SDK is not served here); not the
// vendor's code. The app's notification looks: small icon, large icon, colour and three switches.
package com.moengage.core.config

class NotificationConfig(
    val smallIcon: Int,
    val largeIcon: Int,
    val notificationColor: Int,
    val isMultipleNotificationInDrawerEnabled: Boolean,
    val isBuildingBackStackEnabled: Boolean,
    val isLargeIconDisplayEnabled: Boolean
)
