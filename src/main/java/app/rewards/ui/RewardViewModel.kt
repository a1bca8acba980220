/*
 * Holds one reward commodity and turns a tap into a single selection event. emitSelectedCommodity
 * reads the commodity stored in liveData and, when one is present, wraps it in an Event posted on
 * commodityEvent, which the row's view holder observes.
 */
package app.rewards.ui

import androidx.lifecycle.MutableLiveData
import analytics.EventLogger
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.RewardCommodity

class RewardViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    val commodityEvent = MutableLiveData<Event<*>>()

    override fun loadInitialData() {
        // no-op
    }

    fun emitSelectedCommodity(position: Int) {
        // The position argument is not read; the event always carries whatever commodity liveData
        // currently holds.
        val commodity = liveData.value as RewardCommodity?
        commodity?.let {
            // LiveData's value setter must run on the main thread.
            commodityEvent.value = Event(it)
        }
    }
}
