/*
 * Loads badge data through the badge repository and publishes it to observers through LiveData.
 * Each load first checks the network and sets the loading flag. It then collects a repository flow
 * in viewModelScope and clears the flag on both the result path and the error path. Errors go to
 * the base class's handleNetworkError. A selected badge is wrapped in Event, and two methods only
 * log to the tracker.
 */
package app.badges

import analytics.EventLogger as Tracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.BadgeRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.MyBadgesData
import com.fendavo.data.remote.response.common.Badge
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.launch

class BadgeViewModel(
    networkHelper: NetworkHelper,
    tracker: Tracker,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val badgeRepository: BadgeRepository
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    companion object {}

    override fun loadInitialData() {
        // Nothing to load up front.
    }

    val loading = MutableLiveData<Boolean>()
    val badges = MutableLiveData<MyBadgesData>()
    val badgeList = MutableLiveData<List<Badge>>()
    val userBadges = MutableLiveData<List<Badge>>()
    private val _selectedBadge = MutableLiveData<Event<Badge>>()
    val selectedBadge: MutableLiveData<Event<Badge>> get() = _selectedBadge

    fun loadMyBadges() {
        // When checkNetworkWithEvent returns false, nothing is launched and loading keeps its
        // current value.
        if (!checkNetworkWithEvent()) return
        viewModelScope.launch {
            loading.value = true
            badgeRepository.getMyBadgesFlow()
                // Store the badge summary, then continue with the full badge list.
                .flatMapConcat { myBadgesData ->
                    badges.value = myBadgesData
                    // flatMapConcat collects each fetchBadgeList flow to completion before taking
                    // the next summary, so badges is set before the matching list reaches
                    // badgeList.
                    badgeRepository.fetchBadgeList()
                }
                .catch { error ->
                    loading.value = false
                    // Because catch follows flatMapConcat, it handles failures from either
                    // repository flow, and collect receives nothing after it runs.
                    handleNetworkError(error)
                }
                .collect { fetchedBadgeList ->
                    loading.value = false
                    badgeList.value = fetchedBadgeList
                }
        }
    }

    fun loadUserBadges(userId: String) {
        if (!checkNetworkWithEvent()) return
        viewModelScope.launch {
            loading.value = true
            // A single flow feeds userBadges directly, and each emission clears loading, so the
            // flag drops when the first list arrives.
            badgeRepository.getUserBadgesFlow(userId)
                .catch { error ->
                    loading.value = false
                    handleNetworkError(error)
                }
                .collect { badgeList ->
                    loading.value = false
                    userBadges.value = badgeList
                }
        }
    }

    fun openBadgeByName(badgeName: String) {
        tracker.logAllBadgesCardClick(badgeName)
    }

    fun selectBadge(badge: Badge) {
        _selectedBadge.value = Event(badge)
    }

    fun reloadBadges() {
        tracker.logAllBadgesContinueLearningClick()
    }

}
