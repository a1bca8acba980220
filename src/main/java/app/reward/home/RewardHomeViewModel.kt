/*
 * Drives the reward home screen. loadInitialData starts loadRewardHome, which reads the current
 * date, posts it to timerLiveData, then requests the reward home data and toggles the loading flag
 * around that request. Referral links are fetched separately on demand. Option clicks are only
 * forwarded to the event tracker.
 */
package app.reward.home

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CurrentDateRepository
import app.remote.repository.ReferralRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.RewardRepository
import app.remote.repository.UserRepository
import app.util.ShopSection
import com.fendavo.data.remote.response.RewardHomeData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class RewardHomeViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val rewardRepository: RewardRepository,
    private val dateTimeRepository: CurrentDateRepository,
    private val referralRepository: ReferralRepository
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    val loadingLiveData = _loading

    private val _rewardHome: MutableLiveData<RewardHomeData> = MutableLiveData()
    val rewardHomeLiveData = _rewardHome

    val timerLiveData: MutableLiveData<Long> = MutableLiveData()
    val referralLiveData: MutableLiveData<String> = MutableLiveData()

    override fun loadInitialData() {
        loadRewardHome()
    }

    fun fetchReferralData() {
        // Without network the fetch is skipped, and referralLiveData keeps its last value.
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                referralRepository.fetchReferrals()
                    .catch { e ->
                        handleNetworkError(e)
                    }
                    .collect {
                        // Only the referral URL of each emitted result is kept, and a newer
                        // emission replaces the earlier one.
                        referralLiveData.value = it.referralUrl
                    }


            }
        }
    }

    fun getReferralCode(): String? {
        // Returns the current user's countryCode, or null when userRepository holds no user.
        return userRepository.user?.countryCode
    }


    /**
     * Loads the current date, then the reward home data (page 1, up to 1000 entries).
     */

    fun loadRewardHome() {

        // When the network check fails, nothing is launched and the loading flag is left
        // untouched.
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                _loading.value = true
                dateTimeRepository.getCurrentDate()
                    .flatMapLatest {
                        timerLiveData.value = it
                        rewardRepository.getRewardHome(page = 1, limit = 1000)
                    }
                    .catch {
                        // An error from either the date flow or the reward flow lands here.
                        // Loading is cleared first so the screen does not stay in its loading
                        // state.
                        _loading.value = false
                        handleNetworkError(it)
                    }
                    .collect {
                        rewardHomeLiveData.value = it
                        // Loading is cleared only after the data has been posted.
                        _loading.value = false
                    }
            }
        }

    }


    companion object

    fun selectOption(option: String) {
        tracker.logRewardPathwayOptionClick(option)
    }

    fun selectOptionModel(option: ShopSection) {
        // Logs the section's label rather than the section itself.
        tracker.logRewardHomeOptionClick(option.label)
    }


}
