/*
 * Exposes language settings, a content list and a remote-config-gated flag to the screen as
 * LiveData, and passes analytics calls through to the tracker. loadInitialData fills the content
 * list from remote config, seeds both language values from the user repository and then checks the
 * flag. The two language setters save to the user repository first and then publish, so observers
 * only see values already stored. The tracking methods add no logic of their own.
 */
package app.plans.viewmodel

import analytics.Tracker
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.Event

class AppViewModel(
    networkHelper: NetworkHelper,
    tracker: Tracker,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricsRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricsRepository) {

    /**
     * Only ever set to true in this class, by checkPremiumStatus; it stays unset when the remote
     * flag is off.
     */
    val premiumEvent = MutableLiveData<Boolean>()

    /**
     * Each requestRefresh posts a new Event instance, so repeated requests still produce a fresh
     * value.
     */
    val refreshEvent = MutableLiveData<Event<Boolean>>()

    private val infoEvent = MutableLiveData<Any>()

    /**
     * Seeded from getCountryCode in loadInitialData and then replaced by setUserLanguage;
     * videoLanguageEvent pairs getStateCode with setVideoLanguage in the same way.
     */
    val userLanguageEvent = MutableLiveData<String>()
    val videoLanguageEvent = MutableLiveData<String>()

    val contentItemsEvent = MutableLiveData<List<String>>()

    companion object

    private fun loadContent() {
        contentItemsEvent.value = remoteConfigRepository.getVideoLanguageList()
    }

    private fun checkPremiumStatus() {
        // When the flag is false nothing is posted, so a true set earlier is never cleared here.
        if (remoteConfigRepository.isShowInAppUpdate) {
            premiumEvent.value = true
        }
    }

    /**
     * Content is posted first, then the two language values, then the flag check.
     */
    override fun loadInitialData() {
        loadContent()

        userLanguageEvent.value = userRepository.getCountryCode()
        videoLanguageEvent.value = userRepository.getStateCode()

        checkPremiumStatus()
    }

    fun requestRefresh() {
        refreshEvent.value = Event(true)
    }

    /**
     * Reads the remote config value on every call instead of caching it, so the result follows the
     * repository's current value.
     */
    fun isFeatureEnabled(): Boolean {
        return remoteConfigRepository.isUseAudioAssistant
    }

    fun trackLanguageSelected(screenName: String, newLanguageSelected: String) {
        tracker.logAppLanguageChange(screenName, newLanguageSelected)
    }

    fun trackException(screenName: String, exception: String) {
        tracker.logInAppUpdateStartFlowException(screenName, exception)
    }

    fun trackError(screenName: String, errorCode: String) {
        tracker.logInAppUpdateInstallErrorCode(screenName, errorCode)
    }

    fun trackInAppUpdateShown(screenName: String) {
        tracker.logInAppUpdateShown(screenName)
    }

    fun trackInstallStatus(screenName: String, installStatus: String) {
        tracker.logInAppUpdateInstallStateListener(screenName, installStatus)
    }

    fun trackOptionSelected(option: String) {
        tracker.logSettingsOptionClick(option)
    }

    fun trackLanguageChanged(screenName: String, newLanguageSelected: String) {
        tracker.logVideoLanguageChange(screenName, newLanguageSelected)
    }

    /**
     * Saving before posting means an observer that reloads from the repository gets the new
     * language.
     */
    fun setUserLanguage(userLanguage: String) {
        userRepository.saveUserLanguage(userLanguage)
        userLanguageEvent.value = userLanguage
    }

    fun setVideoLanguage(userVideoLanguage: String) {
        userRepository.saveUserVideoLanguage(userVideoLanguage)
        videoLanguageEvent.value = userVideoLanguage
    }
}
