/*
 * Pairs a typeId with a video length and a last watched point given in seconds.
 */
package com.fendavo.feature.home.ui.domain.model

data class Stats(
    val typeId: String,
    val videoLength: Int,
    val lastWatchedPointInSec: Int
)
