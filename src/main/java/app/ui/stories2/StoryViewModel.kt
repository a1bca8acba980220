/*
 * Loads stories and exposes them with a loading flag through two LiveData fields. loadStories
 * checks the network, then collects the repository flow in viewModelScope. It turns the flag on
 * before the request and off on either a result or an error.
 */
package app.ui.stories2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.StoryRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.MyStories as Story
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class StoryViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val storyRepository: StoryRepository
) : BaseViewModel(
    networkHelper = networkHelper,
    tracker = tracker,
    userRepository = userRepository,
    remoteConfigRepository = remoteConfigRepository,
    appMetricRepository = appMetricRepository
) {

    private val loadingState = MutableLiveData<Boolean>()
    private val storyList = MutableLiveData<List<Story>>()

    companion object;

    override fun loadInitialData() {

    }

    fun getLoadingState(): MutableLiveData<Boolean> {
        return loadingState
    }

    fun getStoryList(): MutableLiveData<List<Story>> {
        return storyList
    }

    fun loadStories() {
        // Without network nothing is launched and neither LiveData changes.
        if (checkNetworkWithMessage()) {
            // viewModelScope runs on the main dispatcher, so setting value below is allowed. The
            // work is cancelled when the view model is cleared.
            viewModelScope.launch {
                loadingState.value = true
                storyRepository.getStories()
                    .catch { error ->
                        handleNetworkError(error, false)
                        loadingState.value = false
                    }
                    .collect { response ->
                        loadingState.value = false
                        storyList.value = response
                    }
            }
        }
    }

}
