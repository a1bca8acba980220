// A stand-in for MoEngage in-app's colour helper (the MoEngage SDK is not served here); not the
// vendor's code.
package com.moengage.inapp.internal.engine

import com.moengage.inapp.internal.model.Color

fun getColor(color: Color): Int =
    android.graphics.Color.argb((color.alpha * 255).toInt(), color.red, color.green, color.blue)
