/*
 * Loads the rewards screen's data and exposes it as LiveData. loadInitialData starts two
 * independent loads: a chained fetch of the current date, then the reward home, then the streak
 * coin info, and a separate referral fetch. Each stage writes its own LiveData as its value
 * arrives, so observers can see timestamp and rewardHome before pathwayCoinInfo. loadingState
 * covers only the chained fetch.
 */
package rewards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CurrentDateRepository
import app.remote.repository.ReferralRepository
import app.remote.repository.RewardRepository
import app.remote.repository.UserRepository
import com.fendavo.utils.common.PathwayCode as RewardCategory
import com.fendavo.data.remote.response.PathwayCoinInfoData
import com.fendavo.data.remote.response.RewardHomeData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class RewardsViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val rewardRepository: RewardRepository,
    private val dateTimeRepository: CurrentDateRepository,
    private val referralRepository: ReferralRepository,
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    companion object {
        const val MAX_ITEMS = 8
    }

    /**
     * Set true when the chained fetch starts, and set false after the coin info arrives or when
     * any stage fails.
     */
    val loadingState = MutableLiveData<Boolean>()

    val timestamp = MutableLiveData<Long>()

    val rewardHome = MutableLiveData<RewardHomeData>()

    val pathwayCoinInfo = MutableLiveData<PathwayCoinInfoData>()

    val referralCodeLiveData = MutableLiveData<String?>()

    override fun loadInitialData() {
        loadDailyCoins()
        loadReferralCode()
    }

    private fun loadDailyCoins() {
        // When checkNetworkWithEvent returns false, nothing is loaded and loadingState stays as it
        // was.
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                loadingState.value = true
                // Current date -> reward home data -> streak coin info
                dateTimeRepository.getCurrentDate()
                    .flatMapLatest {
                        timestamp.value = it
                        rewardRepository.getRewardHome(1, 1000)
                    }
                    .flatMapLatest {
                        rewardHome.value = it
                        rewardRepository.getPathwayCoinInfo(RewardCategory.STREAK.value)
                    }
                    .catch { error ->
                        loadingState.value = false
                        handleNetworkError(error, true)
                    }
                    .collect {
                        pathwayCoinInfo.value = it
                        loadingState.value = false
                    }
            }
        }
    }

    fun loadReferralCode() {
        // Uses checkNetworkWithMessage instead of the event variant; a failed fetch leaves
        // referralCodeLiveData unchanged.
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                referralRepository.fetchReferrals()
                    .catch { error -> handleNetworkError(error) }
                    .collect { data ->
                        referralCodeLiveData.value = data.referralUrl
                    }
            }
        }
    }

    fun getUserReferralCode(): String? {
        // Returns the stored user's countryCode, or null when userRepository holds no user.
        return userRepository.user?.countryCode
    }
}
