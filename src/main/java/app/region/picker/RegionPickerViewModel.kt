/*
 * Exposes the current Region from the inherited liveData as three text streams and turns a
 * selection into an Event. Each item view holder observes the name, dial-code and code streams to
 * fill its labels, and observes selectionEvent to learn of a tap. selectRegion reads the current
 * liveData value, so it reports whatever region that value holds. loadInitialData loads nothing
 * here.
 */
package app.region.picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import analytics.EventLogger
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.model.Region

class RegionPickerViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(
    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
) {

    /**
     * Each map casts the liveData value to Region, so any other value throws ClassCastException
     * when the map runs.
     */
    private val regionNameLiveData: LiveData<String?> = liveData.map { region ->
        (region as Region).name
    }

    private val altNameLiveData: LiveData<String?> = liveData.map { region ->
        (region as Region).dialCode
    }

    private val codeLiveData: LiveData<String?> = liveData.map { region ->
        (region as Region).code
    }

    private val selectionEvent = MutableLiveData<Event<Region>>()

    override fun loadInitialData() {

    }

    fun getAltNameLiveData(): LiveData<String?> {
        return altNameLiveData
    }

    fun getNameLiveData() : LiveData<String?> {
        return regionNameLiveData
    }

    fun getCodeLiveData() : LiveData<String?> {
        return codeLiveData
    }

    fun getSelectionEvent(): MutableLiveData<Event<Region>> {
        return selectionEvent
    }

    fun selectRegion(position: Int) {
        val selectedRegion = liveData.value
        selectedRegion?.apply {
            // With no current value nothing is emitted; otherwise that region is wrapped in a new
            // Event.
            selectionEvent.value = Event(this as Region)
        }
    }
}
