package programming.section

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.ProgrammingSection

class ProgrammingViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {
    /**
     * Each selection posts a new Event, and observers are notified even when the same section
     * is selected again.
     */
    val selectedSectionEvent = MutableLiveData<Event<ProgrammingSection>>()

    /**
     * Nothing is loaded here; liveData must be filled elsewhere before selectSection can emit.
     */
    override fun loadInitialData() {}

    /**
     * Emits the current section, if any, as a selection event.
     *
     * @param position The position of the selected item; not used
     */
    fun selectSection(position: Int) {
        // With no current section, no event is emitted.
        val section = liveData.value as ProgrammingSection?
        section?.let {
            selectedSectionEvent.value = Event(it)
        }
    }
}
