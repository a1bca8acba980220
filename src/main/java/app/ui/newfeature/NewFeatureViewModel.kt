/*
 * Gives the new-feature sheet its language choice and records when the sheet's action is taken. It
 * loads no data when it starts.
 */
package app.ui.newfeature

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class NewFeatureViewModel(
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
    companion object {}

    override fun loadInitialData() = Unit

    fun getLanguage(): String {
        // The country code is used as the language key and falls back to "hi" when it is null. Any
        // value other than "hi", such as "en", makes the fragment show English text.
        return userRepository.getCountryCode() ?: "hi"
    }

    /**
     * Logs the click together with its deeplink, then records shown = true through the metrics
     * repository.
     */
    fun saveDeeplink(deeplink: String) {
        tracker.logNewFeatureExploreClick(deeplink)
        appMetricRepository.onRatingPromptShown(shown = true)
    }
}
