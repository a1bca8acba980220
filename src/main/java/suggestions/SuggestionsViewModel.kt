/*
 * Holds one Suggestions item in the inherited liveData and turns clicks on that item into Event
 * values. Each click method emits only when liveData already has a value. The view holder observes
 * both event LiveData fields and forwards what they carry to the adapter's listeners.
 */
package suggestions

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.CTALink
import com.fendavo.data.remote.response.Suggestions

class SuggestionsViewModel(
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
    override fun loadInitialData() {
        // data bound from the liveData variable of the viewHolder
    }

    /**
     * Click events are wrapped in Event, and observers read them through data.
     */
    val ctaLinkClickEvent = MutableLiveData<Event<CTALink>>()
    val suggestionClickEvent = MutableLiveData<Event<Suggestions>>()

    /**
     * position is not put into the event; the observer uses its own adapterPosition instead. A
     * click made before liveData has a value is dropped.
     */
    fun onCtaLinkClicked(position: Int, data: CTALink) {
        liveData.value?.apply {
            ctaLinkClickEvent.value = Event(data = data)
        }
    }

    fun onSuggestionClicked(position: Int) {
        liveData.value?.apply {
            // If liveData holds something that is not a Suggestions, this cast throws
            // ClassCastException; if liveData is null, the click does nothing.
            suggestionClickEvent.value = Event(data = this as Suggestions)
        }
    }

}
