/*
 * Three alignment constants, Top, Center and Bottom, with no data.
 */
package com.obvovo.ui.players.audioamplitude

public enum class WaveformAlignment {
    Top,
    Center,
    Bottom
}
