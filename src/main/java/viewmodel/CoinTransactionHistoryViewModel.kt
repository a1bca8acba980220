/*
 * Loads the user's reward coin transaction history when the screen starts and logs taps on its
 * items. loadInitialData checks the network first, then collects the repository flow, raising
 * loadingState until the first result or an error clears it.
 */
package viewmodel

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.RewardRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.TransactionHistoryData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CoinTransactionHistoryViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val rewardRepository: RewardRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val loadingState = MutableLiveData<Boolean>()
    val transactions = MutableLiveData<List<TransactionHistoryData>>()

    override fun loadInitialData() {
        // Offline, nothing is requested and loadingState is never set, so its observers receive no
        // value; reporting the offline case is left to checkNetworkWithEvent.
        if (!checkNetworkWithEvent()) return
        viewModelScope.launch {
            loadingState.value = true
            // This single request, with arguments 1 and 1000, is the only history call made;
            // nothing here asks for further pages.
            rewardRepository.getTransactionHistory(1, 1000)
                .catch { e ->
                    loadingState.value = false
                    handleNetworkError(e, true)
                }.collect {
                    transactions.value = it
                    loadingState.value = false
                }
        }
    }

    fun onTransactionItemClicked(type: String, medium: String) {
        tracker.logRewardTransactionHistoryClick(type, medium)
    }
}
