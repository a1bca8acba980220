// A stand-in for MoEngage in-app's RatingIcon (the MoEngage SDK is not served here); not the vendor's
// code. A rating position's icon in its on and off states; each state's image carries a tint.
package com.moengage.inapp.internal.model

class RatingIcon(private val onState: State, private val offState: State) {
    fun onState() = onState
    fun offState() = offState

    class State(private val image: Image) {
        fun image() = image
    }

    class Image(private val tint: Tint) {
        fun tint() = tint
    }

    /** A colour as "#RRGGBB" / "#AARRGGBB", or null for none. */
    class Tint(private val value: String?) {
        fun value() = value
    }
}
