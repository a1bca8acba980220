/*
 * Drives a public profile screen: loadProfile stores the user id and fetches that profile, follow
 * and unfollow act on the stored id, and shareProfile builds share text from remote config plus a
 * link. Each network action first passes a base-class connectivity check, then collects a
 * repository flow in viewModelScope, posting results and loading flags to LiveData the view
 * observes. Errors go to handleError and clear the matching loading flag. loadProfile must run
 * before follow, unfollow or trackEvent, since they read the lateinit userId.
 */
package profile

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.remote.repository.UserRepository2
import com.fendavo.data.remote.response.PublicProfileData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ProfileViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val profileRepository: UserRepository2,
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {
    /**
     * Set only by loadProfile; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var userId: String
    val shareText = MutableLiveData<String>()
    /**
     * Shared by follow and unfollow, so both actions drive the same loading indicator.
     */
    val actionLoading = MutableLiveData<Boolean>()
    val profileLoading = MutableLiveData<Boolean>()
    val profileData = MutableLiveData<PublicProfileData>()
    val followStatus = MutableLiveData<Boolean>()
    val unfollowStatus = MutableLiveData<Boolean>()
    override fun loadInitialData() {
        // TODO: Not implemented!
    }

    fun follow() {
        if (checkNetworkWithMessage())
            viewModelScope.launch {
                actionLoading.value = true
                profileRepository.follow(userId)
                    .catch {
                        handleError(it)
                        // Cleared in both catch and collect so the flag resets whether the flow
                        // fails or emits.
                        actionLoading.value = false
                    }.collect {
                        followStatus.value = it.status
                        actionLoading.value = false
                    }
            }
    }

    fun loadProfile(userId: String) {
        // Stored before the network check, so later follow or unfollow calls target this id even
        // when the fetch is skipped.
        this.userId = userId
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                profileLoading.value = true
                profileRepository.getPublicProfile(
                    userId = userId
                )
                    .catch {
                        handleError(it)
                        profileLoading.value = false
                    }.collect {
                        profileData.value = it
                        profileLoading.value = false
                    }
            }
        }
    }

    fun shareProfile(pageUrl: String) {
       // With share text "Check this out" and pageUrl "u", the result is "Check this out", a blank
       // line, then "Profile Link: u".
       shareText.value = "${remoteConfigRepository.profilePageUrlShareText}\n\nProfile Link: $pageUrl"
    }

    fun trackEvent(type: String) {
        tracker.logPublicProfileOptionClick(type, userId)
    }

    fun unfollow() {
        if (checkNetworkWithMessage())
            viewModelScope.launch {
                actionLoading.value = true
                profileRepository.unfollow(userId)
                    .catch {
                        handleError(it)
                        actionLoading.value = false
                    }.collect {
                        // Kept apart from followStatus so observers can tell which action a status
                        // answers.
                        unfollowStatus.value = it.status
                        actionLoading.value = false
                    }
            }
    }

    companion object
}
