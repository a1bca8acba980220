/*
 * Immutable video record holding a title, thumbnail, playback URL and grade, all as strings.
 */
package com.fendavo.feature.home.ui.domain.model

data class IndividualAnimatedVideo(
    val id: String,
    val title: String,
    val thumbnail: String,
    val videoUrl: String,
    val grade: String
)
