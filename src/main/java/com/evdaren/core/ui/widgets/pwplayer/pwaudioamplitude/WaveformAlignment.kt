/*
 * Lists three vertical waveform alignments: top, center and bottom.
 */
package com.evdaren.core.ui.widgets.pwplayer.pwaudioamplitude

enum class WaveformAlignment {
    Top, Center, Bottom
}
