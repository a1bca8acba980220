/*
 * Three constants, Avg, Min and Max, with no fields.
 */
package com.obvovo.ui.players.audioamplitude

enum class AmplitudeType {
    Avg,
    Min,
    Max
}
