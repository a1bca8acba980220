/*
 * Drives a screen showing another user's public profile and lets the viewer follow or unfollow
 * them. loadProfile stores the user id and publishes the profile, and followUser and unfollowUser
 * reuse that stored id, so they do nothing until loadProfile has run. Each request clears its own
 * loading flag on both success and failure. The tracking methods pass clicks on to the event
 * logger.
 */
package jd

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.ProfileRepository
import app.remote.repository.UserRepository
import app.util.ProfileAction
import com.fendavo.data.remote.response.PublicProfileData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * View model of PublicProfileActivity: another user's profile, and following or unfollowing them.
 * The follow results carry the connection the server reports afterwards.
 */
class PublicProfileViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val profileRepository: ProfileRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val loading = MutableLiveData<Boolean>()
    val followLoading = MutableLiveData<Boolean>()
    val profile = MutableLiveData<PublicProfileData>()
    val toast = MutableLiveData<String>()
    val followSucceeded = MutableLiveData<Boolean>()
    val unfollowSucceeded = MutableLiveData<Boolean>()

    /**
     * Null until loadProfile runs: meanwhile changeFollow returns at once and trackEvent logs an
     * empty string.
     */
    private var userId: String? = null

    override fun loadInitialData() {
        // The activity passes the user to load.
    }

    fun loadProfile(userId: String) {
        this.userId = userId
        viewModelScope.launch {
            loading.value = true
            profileRepository.getPublicProfile(userId)
                .catch {
                    loading.value = false
                    // On failure profile keeps its last value and handleNetworkError reports the
                    // error.
                    handleNetworkError(it)
                }
                .collect {
                    loading.value = false
                    profile.value = it
                }
        }
    }

    fun followUser() = changeFollow(true)

    fun unfollowUser() = changeFollow(false)

    private fun changeFollow(follow: Boolean) {
        val userId = userId ?: return
        viewModelScope.launch {
            followLoading.value = true
            (if (follow) profileRepository.follow(userId) else profileRepository.unfollow(userId))
                .catch {
                    followLoading.value = false
                    // A follow failure shows only as a toast, and only when the throwable has a
                    // message; neither success flag changes.
                    it.message?.let { message -> toast.value = message }
                }
                .collect {
                    followLoading.value = false
                    // The server's connection flag goes to the LiveData of the requested action,
                    // e.g. a follow answered with connection true sets followSucceeded to true.
                    if (follow) followSucceeded.value = it.connection else unfollowSucceeded.value = it.connection
                }
        }
    }

    fun trackBackPress(screenName: String) {
        endPageTracking(screenName)
    }

    fun trackShareClick(profileWebUrl: String) {
        tracker.logPublicProfileOptionClick(ProfileAction.WEB_URL_SHARE.label, profileWebUrl)
    }

    fun trackEvent(type: String) {
        tracker.logPublicProfileOptionClick(type, userId ?: "")
    }
}
