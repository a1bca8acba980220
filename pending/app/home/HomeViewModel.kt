/*
 * Runs an event registration request for the home screen and reports its progress through two
 * LiveData flags. loadHomeData first checks the network. It then sets loading to true in
 * viewModelScope and collects the repository flow. A failure clears both flags and goes to
 * showError, while each emitted value clears loading and sets loaded. The getters return the same
 * mutable LiveData instances that observers subscribe to.
 */
package app.home

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.StreamRepository
import app.remote.repository.UserRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import logging.Logger

class HomeViewModel constructor(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val homeRepository: StreamRepository
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {
    private val loadingState = MutableLiveData<Boolean>()
    private val loadedState = MutableLiveData<Boolean>()

    override fun loadInitialData() {
    }

    fun getLoaded(): MutableLiveData<Boolean> {
        return loadedState
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return loadingState
    }

    fun loadHomeData(eventId : String) {
        // When checkNetworkWithMessage returns false, nothing is launched and neither flag
        // changes.
        if (checkNetworkWithMessage()) {
            // viewModelScope runs on the main dispatcher, so the block can assign LiveData.value
            // directly. The job is cancelled when the ViewModel is cleared.
            viewModelScope.launch {
                // Emit loading state
                loadingState.value = true
                homeRepository.registerEvent(
                    eventId
                )
                    .catch {
                        // catch only handles failures from the registerEvent flow upstream of it;
                        // an exception thrown inside the collect block below is not routed here.
                        showError(it)
                        loadingState.value = false
                        loadedState.value = false
                        Logger.log("BaseViewModel", "Error : $it")
                    }
                    .collect {
                        // This runs once per emitted value, so a flow that emits several times
                        // sets the same flags again each time.
                        loadingState.value = false
                        loadedState.value = true
                        Logger.log("BaseViewModel", it)
                    }
            }
        }
    }

    fun refresh() {
        // Call the analytics method to track the click
        getTracker().logEventRegistrationClick()
    }
}
