// A stand-in for MoEngage in-app's ColorUtils (the MoEngage SDK is not served here); not the vendor's
// code.
package com.moengage.inapp.internal.utils

import android.graphics.Color

object ColorUtils {
    fun toColorInt(color: String): Int = Color.parseColor(color)
}
