/*
 * Lists three amplitude kinds to choose between: Avg, Min and Max.
 */
package com.evdaren.core.ui.widgets.pwplayer.pwaudioamplitude

enum class AmplitudeType {
    Avg, Min, Max
}
