/*
 * Shared string constants, including the Android and iOS platform labels.
 */
package com.fendavo.util

object Constants {
    const val EXPLORE_LEAD = "EXPLORE_LEAD"
    const val IOS = "iOS"
    const val ANDROID = "Android"
    const val FENDAVO = "FendaVo"
}
