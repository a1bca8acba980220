// A stand-in for MoEngage in-app's Border and Color (the MoEngage SDK is not served here); not the
// vendor's code. A widget's border in dp, and an RGBA colour (alpha 0..1).
package com.moengage.inapp.internal.model

class Border(val color: Color?, val radius: Double, val width: Double)

class Color(val red: Int, val green: Int, val blue: Int, val alpha: Float)
