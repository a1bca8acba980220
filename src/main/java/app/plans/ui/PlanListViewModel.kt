/*
 * Acts as the view model behind one plan row. It holds that row's Plan in the inherited liveData
 * and turns clicks into one-shot Event<Plan> emissions that the view holder observes. It loads
 * nothing on its own.
 */
package app.plans.ui

import androidx.lifecycle.MutableLiveData
import analytics.EventLogger as Tracker
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.Plan

class PlanListViewModel(
    networkHelper: NetworkHelper,
    tracker: Tracker,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricsRepository: AppMetricsRepository
) : LiveDataViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricsRepository) {

    override fun loadInitialData() {
    }

    val selectionEvent = MutableLiveData<Event<Plan>>()
    val thumbnailEvent = MutableLiveData<Event<Plan>>()

    /**
     * position is not used; the Plan comes from liveData. If liveData holds null, nothing is
     * emitted. A value that is not a Plan makes the cast throw ClassCastException.
     */
    fun emitSelection(position: Int) {
        val data = liveData.value
        if (data != null) {
            selectionEvent.value = Event(data as Plan)
        }
    }

    fun emitThumbnailSelection(position: Int) {
        val data = liveData.value
        if (data != null) {
            thumbnailEvent.value = Event(data as Plan)
        }
    }
}
