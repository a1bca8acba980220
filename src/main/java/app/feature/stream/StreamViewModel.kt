/*
 * Holds one stream row's item and turns a tap into a selection event. selectStream copies the item
 * held in the base liveData into a separate LiveData, which the row observes.
 */
package app.feature.stream

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.StreamInfo

class StreamViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
) : LiveDataViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {
    /**
     * This is the private mutable source; streamInfoLiveData returns this same object.
     */
    private val selectionLiveData = MutableLiveData<StreamInfo>()

    override fun loadInitialData() {
    }

    val streamInfoLiveData: MutableLiveData<StreamInfo>
        get() = selectionLiveData

    fun selectStream(position: Int) {
        // When liveData holds null, no selection is emitted and the click is ignored.
        val info = liveData.value ?: return
        // The cast throws if liveData holds anything other than a StreamInfo.
        selectionLiveData.value = info as StreamInfo
    }

    companion object
}
