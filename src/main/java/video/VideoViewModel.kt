/*
 * Supplies the video screen with settings from remote config and user storage, and forwards
 * playback events to the tracker. Which video access data is returned depends on the language
 * property, which falls back to English when the stored state code is null.
 */
package video

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Event
import androidx.lifecycle.MutableLiveData
import com.fendavo.data.remote.response.VideoAccessData

class VideoViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
) : BaseViewModel(
        networkHelper,
        tracker,
        userRepository,
        remoteConfigRepository,
        appMetricRepository
) {

    companion object {
        private const val ENGLISH = "en"
        private const val HINDI = "hi"

    }

    val playbackUnavailable = MutableLiveData<Event<Boolean>>()

    override fun loadInitialData() {

    }

    val videoAccessData: VideoAccessData? get() {
        // Only the exact code "hi" selects the Hi variant. Any other value, including the "en"
        // fallback or something like "ta", selects the En variant.
        return when (language) {
            HINDI -> remoteConfigRepository.getChapterT1C1L1Hi()
            else -> remoteConfigRepository.getChapterT1C1L1En()
        }
    }

    /**
     * This writes through saveUserVideoLanguage and changes no state held in this view model;
     * language reads getStateCode instead.
     */
    fun setLanguage(lang: String) {
        userRepository.saveUserVideoLanguage(lang)
    }

    val language: String get() {
        return userRepository.getStateCode() ?: ENGLISH
    }

    /**
     * chapters and videoCount are re-read from remote config on every access; they are not cached.
     */
    val chapters get() = remoteConfigRepository.getVideoLanguageList()

    val videoCount get() = remoteConfigRepository.getVideoMinPercentWatchTimeForDone()

    /**
     * The three logging methods pass their arguments straight to the matching tracker calls.
     */
    fun logError(videoTitle: String, errorName: String, errorMessage: String) {
        tracker.logNvpErrorDetail(videoTitle, errorName, errorMessage)
    }

    fun logDuration(identifier: String, duration: Long) {
        tracker.logVideoInitialBufferTime(identifier, duration)
    }

    fun logViewed(identifier: String) {
        tracker.logVideoPlayClick(identifier)
    }

}
