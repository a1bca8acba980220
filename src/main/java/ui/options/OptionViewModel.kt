/*
 * Per-item ViewModel that turns a selection request into a success Resource. The Resource carries
 * the current option and is posted on selectionEvent, which the holder observes.
 */
package ui.options

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Resource
import com.fendavo.data.remote.response.Byte.Option

class OptionViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
): LiveDataViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    /**
     * Each value set here reaches the holder's observer, which flips its selection.
     */
    val selectionEvent = MutableLiveData<Resource>()

    fun publishSelectedOption(position: Int) {
        // Nothing is emitted when liveData has no option yet.
        liveData.value?.let { option ->
            selectionEvent.value = Resource.success(option)
        }
    }

    override fun loadInitialData() {
    }
}
