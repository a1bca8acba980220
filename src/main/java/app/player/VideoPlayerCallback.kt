package app.player

/** Playback events a player fragment reports to the screen that hosts it. */
interface VideoPlayerCallback {
    fun onVideoStart()
    fun onProgress(position: Long)
    fun onDuration(duration: Long) {}
    fun onBuffering() {}
    fun onVideoCompleted()
    fun onVideoLanguageChanged(lang: String)
    fun onVideoDismissed()
    fun onVideoThresholdReached()
    fun onAnalyticsData(eventName: String)
    fun onErrorAnalyticsDetailData(eventName: String, data: String)
}
