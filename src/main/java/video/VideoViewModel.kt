package video

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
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

    override fun loadInitialData() {

    }

    fun getVideoAccessData(): VideoAccessData? {
        // Only the code "hi" picks the Hindi data; every other code, including the "en" fallback,
        // gets the English data.
        return when (getLanguage()) {
            HINDI -> remoteConfigRepository.getChapterT1C1L1Hi()
            else -> remoteConfigRepository.getChapterT1C1L1En()
        }
    }

    fun setLanguage(lang: String) {
        userRepository.saveUserVideoLanguage(lang)
    }

    fun getLanguage(): String {
        // Falls back to "en" when no stateCode is stored.
        return userRepository.getStateCode() ?: ENGLISH
    }

    fun getLanguages() = remoteConfigRepository.getVideoLanguageList()

    /**
     * The value is remote config's minimum watch-time percentage for counting a video as done.
     */
    fun getVideoCount() = remoteConfigRepository.getVideoMinPercentWatchTimeForDone()

    fun logError(identifier: String, eventName: String, error: String) {
        tracker.logNvpErrorDetail(identifier, eventName, error)
    }

    fun logDuration(identifier: String, duration: Long) {
        tracker.logVideoInitialBufferTime(identifier, duration)
    }

    fun logViewed(identifier: String) {
        tracker.logVideoPlayClick(identifier)
    }

}
