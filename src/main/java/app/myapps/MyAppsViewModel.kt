/*
 * Holds the LiveData behind a screen that lists apps: it loads either a general feed or one user's
 * apps from AppRepository, exposes a loading flag, and emits an event carrying the id of a
 * selected app. Both loaders run only when the network is available. They set isLoading to true
 * before collecting and clear it on each successful emission or on an error, and errors go to
 * handleNetworkError.
 */
package app.myapps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AppRepository
import app.remote.repository.AppConfig as RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.Resource
import app.util.Event
import analytics.EventLogger as Tracker
import com.fendavo.data.remote.response.common.App
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MyAppsViewModel(networkHelper: NetworkHelper, tracker: Tracker, userRepository: UserRepository,
                      remoteConfigRepository: RemoteConfigRepository, appMetricRepository: AppMetricsRepository,
                      private val appStoreRepository: AppRepository)
    : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    companion object

    val isLoading = MutableLiveData<Boolean>()

    val userApps = MutableLiveData<Resource>()
    val myApps = MutableLiveData<Resource>()
    val openAppDetailsEvent = MutableLiveData<Event<String>>()

    override fun loadInitialData() {
    }

    fun loadMyApps() {
        if (isNetworkAvailable()) {
            viewModelScope.launch {
                isLoading.value = true

                // catch sits upstream of collect, so it handles failures from the flow itself; an
                // exception thrown inside the collect block is not caught by it.
                appStoreRepository
                    .fetchFeed(100, 100)
                    .catch { throwable ->
                        isLoading.value = false
                        handleNetworkError(throwable)
                    }
                    .collect {
                        myApps.value = Resource.success(it)
                        isLoading.value = false
                    }
            }
        }

        // The page view is logged even when the network is unavailable and nothing is loaded.
        tracker.logMyAppsAndGamesPageView()
    }

    fun loadUserApps(userId: String) {
        if (isNetworkAvailable()) {
            viewModelScope.launch {
                isLoading.value = true

                appStoreRepository
                    .fetchUserApps(userId, 1, 1000)
                    .catch { throwable ->
                        isLoading.value = false
                        handleNetworkError(throwable)
                    }
                    .collect {
                        // Each emission replaces the previous value and clears isLoading.
                        userApps.value = Resource.success(it)
                        isLoading.value = false
                    }
            }
        }
    }

    fun getShareBaseUrl(): String = remoteConfigRepository.getProdStorePrefixUrl()

    fun onAppSelected(app: App) {
        openAppDetailsEvent.value = Event(app.id)
    }
}
