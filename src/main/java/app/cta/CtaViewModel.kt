/*
 * Holds one CTALink in the inherited liveData and turns a tap into a one-shot link event.
 * shareLink ignores its position argument, wraps the current value and does nothing while liveData
 * is empty. loadInitialData loads nothing.
 */
package app.cta

import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import analytics.EventLogger
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.CTALink

class CtaViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) :
    LiveDataViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    private val linkEvents = MutableLiveData<Event<CTALink>>()

    fun getLinkEvents() = linkEvents

    override fun loadInitialData() {

    }

    fun shareLink(position: Int) {
        // The cast throws ClassCastException if liveData holds anything but a CTALink.
        liveData.value?.let { data ->
            // Set value on event object.
            linkEvents.value = Event(data as CTALink)
        }
    }
}
