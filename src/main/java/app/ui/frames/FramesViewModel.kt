/*
 * Loads the frames list through ProfileRepository and publishes it to the UI. loadInitialData
 * calls fetchFrames, which first checks the network through BaseViewModel. It then collects the
 * repository flow in viewModelScope, raising loading while the request runs. Each result arrives
 * wrapped in an Event, and errors go to handleNetworkError after loading is cleared.
 */
package app.ui.frames

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.remote.repository.ProfileRepository
import app.util.Event
import com.fendavo.data.remote.response.AllFrames
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class FramesViewModel @Inject constructor(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val profileRepository: ProfileRepository,
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository,
) {

    private val _frames = MutableLiveData<Event<AllFrames>>()
    /**
     * Returns the same instance as _frames.
     */
    val allFrames: MutableLiveData<Event<AllFrames>> get() = _frames

    val loading = MutableLiveData<Boolean>()

    override fun loadInitialData() {
        fetchFrames()
    }

    private fun fetchFrames() {
        // When this check returns false, no request starts and loading keeps its previous value.
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                loading.value = true
                profileRepository.getAllFrames()
                    .catch {
                        // Cleared before the error handler so the loading state ends on failure
                        // too.
                        loading.value = false
                        handleNetworkError(it)
                    }
                    .collect {
                        // Each emission is wrapped in a new Event before it reaches observers.
                        _frames.value = Event(it)
                        loading.value = false
                    }
            }
        }
    }


    companion object

}
