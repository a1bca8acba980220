package app.competition.ui

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.CompetitionDetail

class CompetitionDetailViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository
): LiveDataViewModel(
    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository = appMetricRepository
) {

    /**
     * Each selection is wrapped in its own Event, so consumers can tell one selection from the
     * next.
     */
    private val detailLiveData = MutableLiveData<Event<CompetitionDetail>>()

    override fun loadInitialData() {
    }

    /**
     * Exposes the LiveData for the selected competition detail.
     *
     * @return LiveData containing the selected competition detail.
     */
    fun getDetailLiveData(): MutableLiveData<Event<CompetitionDetail>> = detailLiveData

    /**
     * Handles the selection of a competition by its position in the list.
     *
     * @param position The position of the selected competition in the list.
     */
    fun requestDetail(position: Int) {
        // The position argument is not used. The detail sent is whatever liveData currently holds.
        val currentValue = liveData.value
        // With no value loaded yet, the request does nothing and no selection is emitted.
        if(currentValue != null) {
            detailLiveData.value = Event(currentValue as CompetitionDetail)
        }
    }
}
