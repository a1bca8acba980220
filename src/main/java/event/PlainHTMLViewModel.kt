/*
 * Registers the user in one event: setEventId has to run before registerInEvent, and isLoading and
 * isSuccess report the request's progress and outcome to the screen, while loadInitialData loads
 * nothing.
 */
package event

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.StreamRepository
import app.remote.repository.UserRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PlainHTMLViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val streamRepository: StreamRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val isLoading = MutableLiveData<Boolean>()
    val isSuccess = MutableLiveData<Boolean>()

    /**
     * lateinit, so a registerInEvent call before setEventId throws
     * UninitializedPropertyAccessException when the coroutine reads it.
     */
    private lateinit var eventId: String

    override fun loadInitialData() {
    }

    fun setEventId(eventId: String) {
        this.eventId = eventId
    }

    fun registerInEvent() {
        // When checkNetworkWithMessage returns false the call ends here, before either flag is
        // set.
        if (!checkNetworkWithMessage()) return
        viewModelScope.launch {
            isLoading.value = true
            streamRepository.registerEvent(eventId).catch { e ->
                isLoading.value = false
                // A failure sets isSuccess to false rather than leaving it unchanged, so observers
                // see both outcomes.
                isSuccess.value = false
                handleNetworkError(e, true)
            }.collect {
                isLoading.value = false
                isSuccess.value = true
            }
        }
    }
}
