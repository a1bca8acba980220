/*
 * Hilt-injected view model for the stories screen. The shared dependencies go straight to
 * BaseViewModel, and only StoryRepository is kept as a field here. Observers read stories as
 * MutableLiveData holding a StoryResponse.
 */
package app.ui.stories

import androidx.lifecycle.MutableLiveData
import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.StoryRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.StoryResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class StoryViewModel @Inject constructor(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val storyRepository: StoryRepository,
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository,
) {

    /** TODO: Define all the MutableLiveData here */
    val stories = MutableLiveData<StoryResponse>()

    /**
     * Private, so only this class can write or observe it.
     */
    private val progress = MutableLiveData<Triple<Boolean, Long, Float>>()

    /**
     * Overrides the BaseViewModel hook; here it starts no loading.
     */
    override fun loadInitialData() {
    }

    companion object

}
