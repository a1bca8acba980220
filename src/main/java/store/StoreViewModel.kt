/*
 * Loads the store's sections into LiveData for the UI and logs store analytics. loadSections first
 * checks connectivity, then collects the repository flow inside viewModelScope. It sets isLoading
 * around the request and publishes each emission through sections, and failures go to the
 * network-error handling inherited from BaseViewModel.
 */
package store

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AppRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.Resource
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class StoreViewModel constructor(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val appStoreRepository: AppRepository
) : BaseViewModel(
    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
) {

    val isLoading = MutableLiveData<Boolean>()

    val sections = MutableLiveData<Resource>()

    /**
     * The store-view event is logged even when the connectivity check stops the load.
     */
    override fun loadInitialData() {
        loadSections()
        tracker.logAppStoreView()
    }

    fun loadSections() {
        // When the check fails, nothing is launched and isLoading keeps its previous value.
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                isLoading.value = true
                appStoreRepository.getAppStoreSections ()
                    .catch {
                        isLoading.value = false
                        // hasConnectivity is passed as true because the connectivity check above
                        // has already passed.
                        handleNetworkError(
                            it,
                            hasConnectivity = true
                        )
                    }.collect {
                        // Each emission replaces the previous sections value wholesale.
                        sections.value = Resource.success(
                            it
                        )
                        isLoading.value = false
                    }
            }
        }
    }

    fun selectSection(sectionName: String) {
        tracker.logAppStorePageView(sectionName)
    }

    /**
     * Only clears rank state and does not call loadSections.
     */
    fun refresh() {
        appMetricRepository.clearRankState()
    }

    companion object

}
