/*
 * Loads the story screen's bytes and story lists into LiveData that the screen observes. Each load
 * first asks the base class for a network check and returns without loading when that check is
 * false. Requests run in viewModelScope, so they stop when the view model is cleared. Errors go to
 * handleNetworkError instead of ending the coroutine.
 */
package app.story

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.ByteRepository
import app.remote.repository.AppConfig as RemoteConfigRepository
import app.remote.repository.StoryRepository
import app.remote.repository.UserRepository
import app.util.DateUtils
import com.fendavo.data.remote.response.ByteData
import com.fendavo.data.remote.response.StoryCategoryData as StoryCategoryRemoteDto
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class StoryChildViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val storyRepository: StoryRepository,
    private val bytesRepository: ByteRepository
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    /**
     * True while a story request is in flight, and cleared on both success and error; loadBytes
     * never touches it.
     */
    val loadingState = MutableLiveData<Boolean>()
    val storiesState = MutableLiveData<List<StoryCategoryRemoteDto>>()
    val bytesState = MutableLiveData<ByteData>()

    override fun loadInitialData() {}

    /**
     * Fetches bytes for the device's time-zone offset; each value collected replaces bytesState
     * and then stamps the last sync time.
     */
    fun loadBytes() {
        if (!checkNetworkWithMessage()) return
        viewModelScope.launch {
            bytesRepository.fetchBytes(DateUtils.getTimeZoneOffsetMillis())
                .catch {
                    // Passes true here, unlike loadStories, which uses the one-argument form.
                    handleNetworkError(it, true)
                }.collect {
                    bytesState.value = it
                    // Stamped with wall-clock milliseconds after the LiveData update, once for
                    // every emitted value.
                    appMetricRepository.saveLastSyncTime(System.currentTimeMillis())
                }
        }
    }

    fun loadStories(category: String) {
        if (!checkNetworkWithMessage()) return
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so value can be set directly here and
            // below.
            loadingState.value = true
            storyRepository.fetchStories(category).catch {
                handleNetworkError(it)
                // catch ends the flow, so collect never runs after an error; the spinner has to be
                // cleared here as well.
                loadingState.value = false
            }.collect {
                // The spinner is cleared before the list is published.
                loadingState.value = false
                storiesState.value = it
            }
        }
    }

    companion object
}
