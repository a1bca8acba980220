/*
 * Lists published apps, either the signed-in user's own or another user's, and turns a tap on an
 * app into an open event. Both list calls pass a flow to loadApps, which wraps each list in
 * AppListResult for appList and toggles isLoading. The class is open and loads nothing until the
 * screen picks one of the lists.
 */
package viewmodels

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AppRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.common.App
import events.AppListResult
import events.AppOpenEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

open class UserAppsPublishedViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val appStoreRepository: AppRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val isLoading = MutableLiveData<Boolean>()
    val appList = MutableLiveData<AppListResult>()
    val appOpenEvent = MutableLiveData<AppOpenEvent>()

    override fun loadInitialData() {
    }

    /** The signed-in user's own published apps. */
    fun showMyApps() = loadApps(appStoreRepository.fetchFeed(100, 100).map { it.apps })

    /**
     * Passes the user id with arguments 1 and 1000; showMyApps instead takes the apps field of a
     * feed request made with 100 and 100.
     */
    fun showUserApps(userId: String) = loadApps(appStoreRepository.fetchUserApps(userId, 1, 1000))

    private fun loadApps(apps: Flow<List<App>>) {
        // Offline, the call returns silently: no loading flag, no list and no error is set from
        // here.
        if (!isNetworkAvailable()) return
        viewModelScope.launch {
            isLoading.value = true
            apps.catch { throwable ->
                isLoading.value = false
                handleNetworkError(throwable)
            }.collect {
                isLoading.value = false
                appList.value = AppListResult(it)
            }
        }
    }

    fun onAppClicked(app: App) {
        // Only the app's id goes into the event.
        appOpenEvent.value = AppOpenEvent(app.id)
    }

    fun logScreenExit(screenName: String) = endPageTracking(screenName)
}
