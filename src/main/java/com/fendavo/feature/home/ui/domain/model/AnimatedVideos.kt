/*
 * Groups animated videos into lists keyed by string, and the map has no default.
 */
package com.fendavo.feature.home.ui.domain.model

data class AnimatedVideos(
    val allAnimatedVideos : Map<String, List<IndividualAnimatedVideo>>
)
