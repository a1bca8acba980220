package telrenia.ui

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.Telrenia

class TelreniaViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
) : LiveDataViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository,
) {

    companion object

    /**
     * Each selection wraps the current pack in an Event, and the view holder reads its data
     * field.
     */
    private val selectionEvent = MutableLiveData<Event<Telrenia>>()
    val selection: MutableLiveData<Event<Telrenia>>
        get() = selectionEvent

    override fun loadInitialData() {
    }

    // Publishes the currently bound telrenia as a selection event
    fun selectCurrent() {
        // Does nothing until a telrenia has been bound, so a click before binding emits no
        // selection event.
        liveData.value?.let {
            selectionEvent.value = Event(it as Telrenia)
        }
    }

}
