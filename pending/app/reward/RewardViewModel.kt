/*
 * Loads the user's rewards when the screen requests initial data and exposes a loading flag and
 * the reward list as LiveData for the UI. fetchRewards stops early when there is no network.
 * Otherwise it launches in viewModelScope, raises the loading flag and collects the repository
 * flow. trackReward only forwards click details to the event logger.
 */
package app.reward

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RewardRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.Reward
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class RewardViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val rewardRepository: RewardRepository
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {
    val loadingState = MutableLiveData<Boolean>()

    val rewardList = MutableLiveData<List<Reward>>()

    companion object

    override fun loadInitialData() {
        fetchRewards()
    }

    private fun fetchRewards() {
        // When the network check fails, no request starts and loadingState keeps its previous
        // value.
        if (!checkNetworkWithEvent()) return
        
        // Work launched here is cancelled with the ViewModel, and the LiveData values are set on
        // the coroutine's dispatcher.
        viewModelScope.launch {
            loadingState.value = true
            
            // Failures are handled in catch, which clears the loading flag before reporting with
            // forceError, so collect only sees successful emissions.
            rewardRepository.getRewards(1,1000)
                .catch { e ->
                    loadingState.value = false
                    handleNetworkError(e, forceError = true)
                }.collect { rewards ->
                    rewardList.value = rewards

                    // The flag is cleared after the list is set, so observers already have the new
                    // data when loading ends.
                    loadingState.value = false
                }
        }
    }   

    fun trackReward(type: String ,medium : String) {
        tracker.logRewardTransactionHistoryClick(type , medium)
    }
}
