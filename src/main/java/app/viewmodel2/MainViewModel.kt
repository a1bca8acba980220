/*
 * Holds the main screen's state as LiveData fields that the screen observes: a page feature
 * config, a rating prompt decision, a new feature to show, deep link data and navigation targets.
 * loadInitialData and loadPageFeatures fill the first three from the repositories and the network.
 * The navigate methods post links taken from remote config. The plain getters read the
 * repositories on each access, and the track methods only forward to the tracker.
 */
package app.viewmodel2

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.home.model.BranchDeepLinkMetaData
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.PageFetcher
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import com.fendavo.data.model.NewFeatureData
import com.fendavo.data.remote.response.PageFeaturesConfig
import app.util.Event
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MainViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val pageFetcher: PageFetcher
) : BaseViewModel(
    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository = appMetricRepository
){

    /**
     * The companion object has no members.
     */
    companion object {
    }

    val featureConfigLiveData = MutableLiveData<PageFeaturesConfig>()
    /**
     * Event-wrapped fields are read once through getContentIfNotHandled. The plain fields keep
     * their last value, which LiveData hands again to any observer that subscribes later.
     */
    val ratingPromptLiveData = MutableLiveData<Event<Boolean>>()
    val newFeatureLiveData = MutableLiveData<Event<NewFeatureData>>()
    val deepLinkLiveData = MutableLiveData<BranchDeepLinkMetaData>()
    val openSettingsScreenLiveData = MutableLiveData<Event<Boolean>>()
    val openWebViewLiveData = MutableLiveData<String>()
    val openBrowserLiveData = MutableLiveData<String>()
    val openPromoScreenLiveData = MutableLiveData<String>()
    val openTermsOfServiceLiveData = MutableLiveData<String>()
    val openHelpScreenLiveData = MutableLiveData<String>()
    val openSocialLiveData = MutableLiveData<String>()

    /** A message for the screen to show once when it sets up its views; null shows nothing. */
    var pendingMessage: String? = null

    /**
     * Nothing is cached here: each read calls the repository again, so a changed stored value
     * shows up on the next read without posting anything.
     */
    val currentAppLang: String?
        get() = userRepository.getCountryCode()
    val videoLangCode: String?
        get() = userRepository.getStateCode()
    val followersCount: Int
        get() = userRepository.launchCount
    val appVersionCode: Long
        get() = appMetricRepository.getCurrentStoredVersion()

    /**
     * Each flag reads remote config on every access, so the screen sees the current remote values
     * whenever it asks.
     */
    val isFacebookShareEnabled: Boolean
        get() = remoteConfigRepository.getIsShowFacebook()
    val isInstagramShareEnabled: Boolean
        get() = remoteConfigRepository.getIsShowInstagram()
    val isTwitterShareEnabled: Boolean
        get() = remoteConfigRepository.getIsShowTwitter()
    val isTelegramShareEnabled: Boolean
        get() = remoteConfigRepository.getIsShowTelegram()
    val isYoutubeShareEnabled: Boolean
        get() = remoteConfigRepository.getIsShowYoutube()

    /**
     * Posts whether the rating prompt may show (network plus the rating limits from remote config)
     * and, when remote config asks for it, the new feature to present.
     */
    override fun loadInitialData() {
        // The Event is posted even when the result is false, so observers always get a decision
        // from this call.
        ratingPromptLiveData.value = Event(
            appMetricRepository.frequencyThresholdMet(
                isNetworkAvailable(),
                remoteConfigRepository.getRatingDialogMaxRating(),
                remoteConfigRepository.getRatingDialogMinGapAppOpenCount(),
                remoteConfigRepository.getRatingDialogMaxShowCountInCurrentVersion()
            )
        )
        // Either flag is enough to post. If getNewFeatureData returns null, nothing is posted.
        if (remoteConfigRepository.getIsForceShowNewFeatureData() || remoteConfigRepository.getIsShouldShowNewFeatureData()) {
            remoteConfigRepository.getNewFeatureData()?.let { newFeatureLiveData.value = Event(it) }
        }
    }

    /**
     * Posts the stored "MAIN" page config; only when none is stored is it fetched, stored and posted.
     */
    fun loadPageFeatures() {
        val config = userRepository.getPageFeaturesConfig()
        // A stored config always wins, so no network fetch happens while one is stored.
        if (config != null) {
            featureConfigLiveData.value = config
        } else if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                // Flow errors go to handleNetworkError with true. Emissions that are not a
                // PageFeaturesConfig are skipped. Each matching page is saved before it is posted,
                // so the next call takes the stored branch.
                pageFetcher.fetchPage("MAIN").catch { handleNetworkError(it, true) }.collect {
                    (it as? PageFeaturesConfig)?.let { page ->
                        userRepository.savePageFeaturesConfig(page)
                        featureConfigLiveData.value = page
                    }
                }
            }
        }
    }

    fun processDeepLinkData(data: BranchDeepLinkMetaData) {
        deepLinkLiveData.value = data
    }

    fun navigateToSettings() {
        openSettingsScreenLiveData.value = Event(true)
    }

    fun navigateToContactUs() {
        openHelpScreenLiveData.value = remoteConfigRepository.getContactDeepLink()
    }

    /**
     * All five social methods post to the same field, so an observer gets only the URL and cannot
     * tell which network it belongs to.
     */
    fun navigateToInstagramConnect() {
        openSocialLiveData.value = remoteConfigRepository.getInstagramPageUrl()
    }

    fun navigateToFacebookConnect() {
        openSocialLiveData.value = remoteConfigRepository.getFacebookPageUrl()
    }

    fun navigateToTwitterConnect() {
        openSocialLiveData.value = remoteConfigRepository.getTwitterPageUrl()
    }

    fun navigateToTelegramConnect() {
        openSocialLiveData.value = remoteConfigRepository.getTelegramGroupUrl()
    }

    fun navigateToYoutubeConnect() {
        openSocialLiveData.value = remoteConfigRepository.getYoutubeUrl()
    }

    /**
     * These methods only log through the tracker and change no LiveData.
     */
    fun trackNavigationMenuAction(action: String) {
        tracker.logMainNavOptionClick(action)
    }

    fun sendMinFollowersRatingDismissEvent() {
        tracker.logRatingPromptSkipped()
    }

    fun trackAppExit(screenName: String) {
        tracker.logAppExit(screenName)
    }

    /**
     * setEnabled keeps no state here; it only logs the opted status.
     */
    fun setEnabled(enabled: Boolean) {
        tracker.logAudioAssistantOptedStatus(enabled)
    }
}
