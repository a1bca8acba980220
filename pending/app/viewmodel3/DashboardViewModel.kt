/*
 * Backs the main dashboard screen with LiveData built from remote config, stored app metrics and
 * user data. loadInitialData loads the page layout config, decides whether the share/rating prompt
 * may show, broadcasts the current user and sets the analytics user id. Separate publish methods
 * push configured URLs or flags into their own LiveData when the screen asks for them.
 * publishNewFeatureState resets stored prompt flags when newer feature data arrives, then applies
 * the rules in shouldShowNewFeature before posting it for navigation. The page config comes from a
 * local copy first, and otherwise from a network fetch that also caches the result.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.EventLogger
import app.base.BaseViewModel
import app.helper.DistinctLiveData
import app.home.model.BranchDeepLinkMetaData
import app.home.model.MoEngageEvent
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.PageFetcher
import app.remote.repository.ReferralRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.RewardRepository
import app.remote.repository.UserRepository
import app.remote.repository.UserRepository2
import app.util.Analytics
import app.util.Resource2
import com.fendavo.data.model.NewFeatureData
import com.fendavo.data.remote.response.PageFeaturesConfig
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class DashboardViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val referralRepository: ReferralRepository,
    private val profileRepository: UserRepository2,
    private val rewardRepository: RewardRepository,
    private val appPageRepository: PageFetcher,
    private val moEngageInitBroadcast: DistinctLiveData<Resource2<MoEngageEvent>>
) :
    BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    companion object

    private val featureStateLiveData = MutableLiveData<Resource2<Boolean>>()
    /**
     * Read-only view of featureStateLiveData, which holds the result of the share/rating prompt
     * check in loadInitialData.
     */
    val optionsLiveData: MutableLiveData<Resource2<Boolean>>
        get() = featureStateLiveData

    val navigationLiveData = MutableLiveData<Resource2<NewFeatureData>>()
    val featureLiveData = MutableLiveData<String>()
    val refreshLiveData = MutableLiveData<Resource2<Boolean>>()
    val premiumLiveData = MutableLiveData<String>()
    val rewardLiveData = MutableLiveData<String>()
    private val referralLiveData = MutableLiveData<String>()
    private val deepLinkStatusLiveData = MutableLiveData<String>()
    val profileLiveData = MutableLiveData<String>()
    private val branchDeepLinkLiveData = MutableLiveData<BranchDeepLinkMetaData>()
    val deepLinkLiveData: MutableLiveData<BranchDeepLinkMetaData>
        get() = branchDeepLinkLiveData
    val pageConfigLiveData = MutableLiveData<PageFeaturesConfig>()
    /**
     * Returns deepLinkStatusLiveData, which publishTelegramGroupUrl fills.
     */
    val getReferralLiveData: MutableLiveData<String>
        get() = deepLinkStatusLiveData

    /**
     * Returns referralLiveData, which publishTwitterPageUrl fills.
     */
    val getDeepLinkStatusLiveData: MutableLiveData<String>
        get() = referralLiveData
    /**
     * Backed by the stored sessionId, the same value shouldShowNewFeature compares against feature
     * timestamps.
     */
    val profileId: Long
        get() = appMetricRepository.sessionId

    val isShowFacebook: Boolean
        get() = remoteConfigRepository.isShowFacebook

    val isShowInstagram: Boolean
        get() = remoteConfigRepository.isShowInstagram

    val isShowTelegram: Boolean
        get() = remoteConfigRepository.isShowTelegram

    val isShowTwitter: Boolean
        get() = remoteConfigRepository.isShowTwitter

    val isShowYoutube: Boolean
        get() = remoteConfigRepository.isShowYoutube

    fun selectOption(option: String) {
        tracker.logMainNavOptionClick(option)
    }

    /**
     * loadPageConfig runs first, so a cached config is posted synchronously before the prompt flag
     * and user broadcast are set.
     */
    override fun loadInitialData() {

        loadPageConfig()

        // The repository receives network state plus three remote limits and returns a single
        // yes/no, which is posted as Resource2(true) or Resource2(false).
        if (appMetricRepository.buildShareRankRequest(
                isNetworkAvailable,
                remoteConfigRepository.ratingDialogMaxRating,
                remoteConfigRepository.ratingDialogMinGapAppOpenCount,
                remoteConfigRepository.ratingDialogMaxShowCountInCurrentVersion
            )
        ) {
            featureStateLiveData.value = Resource2(true)
         } else {
            featureStateLiveData.value = Resource2(false)
        }

        // setDistinctValue is used on this shared broadcast, and readUser may return null, which
        // is passed through as is.
        moEngageInitBroadcast.setDistinctValue(
            Resource2(
                MoEngageEvent(
                    userRepository.readUser(),
                    true
                )
            )
        )

        val user = userRepository.readUser()
        // A missing user or user id falls back to an empty string.
        Analytics.setUserId(user?.userId ?: "")

    }

    /**
     * These three getters expose user repository fields under different names: countryCode,
     * launchCount and stateCode.
     */
    val loginSource: String
        get() = userRepository.countryCode
    val appVersionCode: Int
        get() = userRepository.launchCount
    val deviceId: String
        get() = userRepository.stateCode

    fun onBranchDeepLinkReceived(branchDeepLinkMetaData: BranchDeepLinkMetaData) {
        branchDeepLinkLiveData.value = branchDeepLinkMetaData
    }

    /**
     * Returns true in three cases, each of which marks the rating as shown and moves
     * checkpointTime to the feature timestamp: forced display for a non-premium user; or, when
     * display is enabled and the user has not opted in, either installTime is 0 or the timestamp
     * equals sessionId. Example: with forcing off, display on, not opted in, installTime 500 and
     * sessionId 42, a timestamp of 42 shows the feature and 43 does not.
     */
    private fun shouldShowNewFeature(data: NewFeatureData): Boolean {
        if (remoteConfigRepository.isForceShowNewFeatureData && !appMetricRepository.isPremium) {
            appMetricRepository.ratingShown = true
            appMetricRepository.checkpointTime = data.timestamp
            return true
        }

        if (remoteConfigRepository.isShouldShowNewFeatureData && !appMetricRepository.isOptedIn) {

            if (appMetricRepository.installTime == 0L) {
                appMetricRepository.ratingShown = true
                appMetricRepository.checkpointTime = data.timestamp
                return true
            }

            if (data.timestamp == appMetricRepository.sessionId) {
                appMetricRepository.ratingShown = true
                appMetricRepository.checkpointTime = data.timestamp
                return true
            }
        }

        return false
    }

    fun publishNewFeatureState() {

        // Returns without posting anything when remote config has no feature data.
        val data = remoteConfigRepository.newFeatureData ?: return


        // A newer feature clears both prompt flags; for example, timestamp 200 against checkpoint
        // 100 resets them, while 100 against 100 leaves them as they are.
        if (data.timestamp > appMetricRepository.checkpointTime) {
            appMetricRepository.ratingShown = false
            appMetricRepository.reviewPrompted = false
        }

        if (shouldShowNewFeature(data)) {
            navigationLiveData.value = Resource2(data)
        }
    }

    fun publishContactDeepLink() {
        featureLiveData.value = remoteConfigRepository.contactDeepLink
    }

    fun publishFacebookPageUrl() {
        premiumLiveData.value = remoteConfigRepository.facebookPageUrl
    }

    fun publishInstagramPageUrl() {
        rewardLiveData.value = remoteConfigRepository.instagramPageUrl
    }

    fun publishTrueStatus() {
        refreshLiveData.value = Resource2(true)
    }

    fun publishTelegramGroupUrl() {
        deepLinkStatusLiveData.value = remoteConfigRepository.telegramGroupUrl
    }

    fun publishTwitterPageUrl() {
        referralLiveData.value = remoteConfigRepository.twitterPageUrl
    }

    fun publishYoutubeUrl() {
        profileLiveData.value = remoteConfigRepository.youtubeUrl
    }

    /**
     * The locally stored config wins; the network is used only when none is saved, and it always
     * asks for the "MAIN" page.
     */
    fun loadPageConfig() {
        //load from local else from remote
        val config = userRepository.pageFeaturesConfig
        if (config != null) {
            pageConfigLiveData.value = config
        }
        else{
            loadPageFeatures("MAIN")
        }
    }

    private fun loadPageFeatures(pageName:String){

        // Does nothing when checkNetworkWithEvent reports no connection, so pageConfigLiveData
        // keeps its previous value.
        if (checkNetworkWithEvent()) {

            viewModelScope.launch {

                // Errors in the flow are routed to handleNetworkError with true, and collection
                // ends without posting.
                appPageRepository.fetchPage(pageName).catch {
                    handleNetworkError(it, true)
                }
                    .collect{
                        // Only a non-null config is saved, but every emitted value, null included,
                        // is posted to observers.
                        if (it != null) {
                            userRepository.savePageFeaturesConfig(it)
                        }
                        pageConfigLiveData.value = it
                    }
            }
        }
    }
}
