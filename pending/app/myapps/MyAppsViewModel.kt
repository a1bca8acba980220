package app.myapps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AppRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.Resource
import app.util.Resource2
import analytics.Tracker
import com.fendavo.data.remote.response.common.App
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MyAppsViewModel(networkHelper: NetworkHelper, tracker: Tracker, userRepository: UserRepository,
                      remoteConfigRepository: RemoteConfigRepository, appMetricRepository: AppMetricsRepository,
                      private val appStoreRepository: AppRepository)
    : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    companion object

    val loadingLiveData = MutableLiveData<Boolean>()

    val appsLiveData = MutableLiveData<Resource<List<App>>>()
    val myAppsLiveData = MutableLiveData<Resource<Any>>()
    val selectedAppLiveData = MutableLiveData<Resource2>()

    override fun loadInitialData() {
    }

    /**
     * Does nothing when offline, but the page view at the end is logged either way.
     */
    fun fetchMyApps() {
        if (isNetworkAvailable()) {
            viewModelScope.launch {
                // The flag is cleared in the catch and after each emitted result, so both a
                // failure and a delivered feed hide the loading state.
                loadingLiveData.n(true)

                appStoreRepository
                    .fetchFeed(100, 100)
                    .catch { throwable ->
                        loadingLiveData.n(false)
                        handleError(throwable)
                    }
                    .collect {
                        myAppsLiveData.n(Resource.b(it))
                        loadingLiveData.n(false)
                    }
            }
        }

        // Logged even when there is no network and nothing was fetched.
        tracker.logMyAppsAndGamesPageView()
    }

    fun fetchAppsByUser(userId: String) {
        if (isNetworkAvailable()) {
            viewModelScope.launch {
                // Same loading pattern as fetchMyApps: cleared on error or after each emitted
                // list.
                loadingLiveData.n(true)

                appStoreRepository
                    .fetchUserApps(userId, 1, 1000)
                    .catch { throwable ->
                        loadingLiveData.n(false)
                        handleError(throwable)
                    }
                    .collect {
                        appsLiveData.n(Resource.b(it))
                        loadingLiveData.n(false)
                    }
            }
        }
    }

    fun getUserName(): String = remoteConfigRepository.getCoinStorePrefixUrl()

    /**
     * Only the app id is published, not the App object itself.
     */
    fun selectApp(app: App) {
        selectedAppLiveData.n(Resource2(app.id))
    }
}
