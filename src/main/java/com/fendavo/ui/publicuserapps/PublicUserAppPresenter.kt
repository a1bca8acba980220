package com.fendavo.ui.publicuserapps

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AppRepository
import app.remote.repository.UserRepository
import app.util.Resource2
import com.fendavo.data.remote.response.common.App
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PublicUserAppPresenter(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val appStoreRepository: AppRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    /** One user's published apps, as loaded. */
    class UserAppsState(private val apps: List<App>) {
        fun getData(): List<App>? = apps
    }

    val loading = MutableLiveData<Boolean>()
    val userApps = MutableLiveData<UserAppsState>()
    val appDetailsEvent = MutableLiveData<Resource2<String>>()

    override fun loadInitialData() {
    }

    fun fetchUserApps(userId: String) {
        if (!isNetworkAvailable()) return
        viewModelScope.launch {
            loading.value = true
            appStoreRepository.fetchUserApps(userId, 1, 1000).catch { throwable ->
                loading.value = false
                handleNetworkError(throwable)
            }.collect {
                loading.value = false
                userApps.value = UserAppsState(it)
            }
        }
    }

    fun onAppClicked(app: App) {
        appDetailsEvent.value = Resource2(app.id)
    }

    fun logBackPressed(screenName: String) = endPageTracking(screenName)
}
