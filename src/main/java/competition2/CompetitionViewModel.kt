package competition2

import androidx.lifecycle.MutableLiveData
import analytics.EventLogger
import app.base.LiveDataViewModel
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.network2.NetworkHelper
import app.util.Event
import app.home.model.CompetitionsData
import com.fendavo.data.remote.response.CompetitionDetail

class CompetitionViewModel(
    networkHelper: NetworkHelper, tracker: EventLogger,
    userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    override fun loadInitialData() {
    }

    private val _competitionClickEvent = MutableLiveData<Event<CompetitionDetail>>()
    val competitionClickEvent: MutableLiveData<Event<CompetitionDetail>> get() = _competitionClickEvent

    /**
     * position is not used. The event wraps the current selection, and nothing is emitted while
     * there is no selection. Each click emits a new Event even for the same competition.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onCompetitionClicked(position: Int) {
        (liveData.value as CompetitionsData?)?.let {
            _competitionClickEvent.setValue(
                Event(it.competitionDetail)
            )
        }
    }


}
