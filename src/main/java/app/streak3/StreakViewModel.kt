/*
 * Fetches the current streak when the base class asks for initial data and publishes it, along
 * with a loading flag, for the streak fragment. loadStreak raises loadingState, collects the
 * repository flow in viewModelScope, posts each streak and then lowers the flag. On failure, it
 * lowers the flag and passes the cause to handleNetworkError.
 */
package app.streak3

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.StreakRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.MyCurrentStreak
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class StreakViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val streakRepository: StreakRepository
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    val loadingState = MutableLiveData<Boolean>()
    val streakData = MutableLiveData<MyCurrentStreak>()

    override fun loadInitialData() {
        loadStreak()
    }

    private fun loadStreak() {
        // Unlike the curriculum loaders, this one makes no network check first, so the request is
        // always attempted.
        viewModelScope.launch {
            loadingState.postValue(true)
            streakRepository.getCurrentStreak()
                .catch { cause: Throwable ->
                    loadingState.postValue(false)
                    handleNetworkError(cause)
                }.collect {
                    streakData.postValue(it)
                    loadingState.postValue(false)
                }
        }
    }
}
