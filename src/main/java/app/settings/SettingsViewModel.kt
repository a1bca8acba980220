package app.settings

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class SettingsViewModel(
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
    /**
     * Settings loads nothing up front.
     */
    override fun loadInitialData() {

    }

    companion object SettingsViewModelCompanion {

    }

    /**
     * Logs through tracker, with the language as event data.
     */
    fun updateLanguage(language : String) {
        tracker.logLoginAgreeAndContinue(language)
    }

    fun refreshContent() {
        tracker.logLoginPrivacyPolicyClick()
    }

    fun reloadSettings() {
        tracker.logLoginTermsClick()
    }

    fun saveUserLanguage(userLanguage: String) {
        // Stored through userRepository; the view model keeps no copy.
        userRepository.saveUserLanguage(userLanguage)
    }

    fun saveVideoLanguage(userVideoLanguage: String) {
        userRepository.saveUserLanguage(userVideoLanguage)
    }

}
