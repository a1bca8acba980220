/*
 * Backs the settings screen. It reads the app and video languages, the video language options and
 * whether an update is available. It saves language choices, logs analytics events and exposes a
 * rating dialog event. Most read methods wrap a current value in a new MutableLiveData on each
 * call. Such a value is a snapshot: later repository changes don't reach an observer of that
 * instance.
 */
package app.settings

import analytics.EventLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Event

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
     * Nothing is loaded when the view model is created.
     */
    override fun loadInitialData() {

    }

    companion object SettingsViewModelCompanion {

    }

    /**
     * Only logs an event through the tracker with the language; saving is done separately by
     * saveAppLanguage.
     */
    fun updateLanguage(language : String) {
        tracker.logLoginAgreeAndContinue(language)
    }

    /**
     * Only logs a tracker event; no content is reloaded here.
     */
    fun refreshContent() {
        tracker.logLoginPrivacyPolicyClick()
    }

    /**
     * Likewise only logs a tracker event.
     */
    fun reloadSettings() {
        tracker.logLoginTermsClick()
    }

    private val ratingDialog = MutableLiveData<Event<Boolean>>()

    fun ratingDialogEvent(): LiveData<Event<Boolean>> = ratingDialog

    /**
     * Each call sets a new Event carrying true, which the screen receives through
     * ratingDialogEvent.
     */
    fun requestRating() {
        ratingDialog.value = Event(true)
    }

    /**
     * A null language code is turned into an empty string, so observers never receive null.
     */
    fun userLanguage(): LiveData<String> = MutableLiveData(getLanguageCode() ?: "")

    /**
     * The video language is read from the repository's state code, with null becoming an empty
     * string.
     */
    fun userVideoLanguage(): LiveData<String> = MutableLiveData(userRepository.getStateCode() ?: "")

    fun videoLanguages(): LiveData<List<String>> = MutableLiveData(remoteConfigRepository.getVideoLanguageList())

    /** True when a newer version than the installed one is known, so the screen asks Play for it. */
    fun updateCheckRetry(): LiveData<Boolean> =
        MutableLiveData(appMetricRepository.getLastAvailableAppVersionCode() > appMetricRepository.getCurrentStoredVersion())

    /**
     * Returns the remote config flag directly instead of wrapping it in LiveData.
     */
    fun isAudioAssistanceEnabled() = remoteConfigRepository.getIsUseAudioAssistant()

    /**
     * A back press ends page tracking for the named screen through the base class.
     */
    fun logBackPressed(screenName: String) = endPageTracking(screenName)

    fun logSettingsClick(option: String) = tracker.logSettingsOptionClick(option)

    fun logUpdateBannerShown(screenName: String) = tracker.logInAppUpdateShown(screenName)

    /**
     * The exception is passed in as a string, so callers convert it before logging.
     */
    fun logUpdateFlowError(screenName: String, exception: String) = tracker.logInAppUpdateStartFlowException(screenName, exception)

    fun logInstallError(screenName: String, errorCode: String) = tracker.logInAppUpdateInstallErrorCode(screenName, errorCode)

    fun logInstallStatus(screenName: String, status: String) = tracker.logInAppUpdateInstallStateListener(screenName, status)

    fun logAppLanguageChanged(screenName: String, language: String) = tracker.logAppLanguageChange(screenName, language)

    fun logVideoLanguageChanged(screenName: String, language: String) = tracker.logVideoLanguageChange(screenName, language)

    /**
     * Persists the chosen app language; logging the change is a separate call to
     * logAppLanguageChanged.
     */
    fun saveAppLanguage(userLanguage: String) {
        userRepository.saveUserLanguage(userLanguage)
    }

    /**
     * Persists the chosen video language; logVideoLanguageChanged records the change separately.
     */
    fun saveVideoLanguage(userVideoLanguage: String) {
        userRepository.saveUserVideoLanguage(userVideoLanguage)
    }

}
