package chooselanguage

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

/**
 * Stores the language picked on the first-run language screen and reports the screen's taps.
 */
class ChooseLanguageViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    override fun loadInitialData() {
    }

    fun setAppLanguage(language: String) {
        userRepository.saveUserLanguage(language)
    }

    fun setLearningLanguage(language: String) {
        userRepository.saveUserVideoLanguage(language)
    }

    // Tapping a language is agreeing to the terms shown under the choices.
    fun onLanguageSelected(language: String) {
        tracker.logLoginAgreeAndContinue(language)
    }

    fun onPrivacyPolicyClicked() {
        tracker.logLoginPrivacyPolicyClick()
    }

    fun onTermsClicked() {
        tracker.logLoginTermsClick()
    }

    fun onExit(screenName: String) {
        endPageTracking(screenName)
    }
}
