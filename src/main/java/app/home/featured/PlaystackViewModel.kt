/*
 * Holds one playstack card in its inherited liveData and turns taps on it into an Event in
 * cardClickEvent. PlaystackCardHolder observes both: liveData to draw the card and cardClickEvent
 * to report the tap.
 */
package app.home.featured

import androidx.lifecycle.MutableLiveData
import analytics.EventLogger
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.PlaystackCard

class PlaystackViewModel(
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
     * Carries the clicked card wrapped in Event.
     */
    val cardClickEvent = MutableLiveData<Event<*>>()

    /**
     * The card comes in through liveData, so there is nothing to fetch at start.
     */
    override fun loadInitialData() {
        // Nothing to load here
    }

    fun emitCardClick(position: Int) {
        val playstackCard = liveData.value

        // If liveData has no card yet, the tap is dropped and no event is sent.
        playstackCard?.let {
            // setValue must run on the main thread. Observers receive the new Event straight away.
            cardClickEvent.value = Event(it)
        }
    }
}
