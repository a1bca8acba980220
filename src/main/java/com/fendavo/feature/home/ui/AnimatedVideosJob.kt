/*
 * Defers a call to the view model's getAllAnimatedVideos until execute runs.
 */
package com.fendavo.feature.home.ui

class AnimatedVideosJob(
    private val model: HomeViewModel
) {
    fun execute() {
        model.getAllAnimatedVideos()
    }
}
