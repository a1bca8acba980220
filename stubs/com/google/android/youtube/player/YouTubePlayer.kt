// A stand-in for the YouTube Android Player API's YouTubePlayer (that API is in no registry here); not the
// vendor's code. Its members carry the names the app calls them by. No player is made here: see
// YouTubePlayerView.
package com.google.android.youtube.player

interface YouTubePlayer {

    // Plays the video with this id.
    fun a(videoId: String)

    fun setPlayerStyle(style: PlayerStyle)

    fun setPlayerStateChangeListener(listener: PlayerStateChangeListener)

    enum class PlayerStyle {
        DEFAULT
    }

    enum class ErrorReason

    interface PlayerStateChangeListener {
        fun a()

        fun onLoaded(videoId: String)

        fun c()

        fun d()

        fun e()

        fun onError(reason: ErrorReason?)
    }

    interface Provider {
        fun initialize(developerKey: String?, listener: OnInitializedListener)
    }

    interface OnInitializedListener {
        fun onInitializationSuccess(provider: Provider, youTubePlayer: YouTubePlayer, wasRestored: Boolean)

        fun onInitializationFailure(provider: Provider, youTubeInitializationResult: YouTubeInitializationResult)
    }
}
