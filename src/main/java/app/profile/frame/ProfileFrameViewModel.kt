/*
 * Per-row view model for a profile frame. Alongside the base liveData that holds the bound frame,
 * it exposes a click-event stream and the user's avatar URL. The view holder calls publishUser
 * after each bind and selectFrame on click, and loadInitialData does nothing.
 */
package app.profile.frame

import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import analytics.EventLogger
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.common.ProfileFrame
import javax.inject.Inject

class ProfileFrameViewModel @Inject constructor(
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

    val frameLiveData = MutableLiveData<Event<*>>()
    val userLiveData = MutableLiveData<String?>()

    override fun loadInitialData() = Unit

    fun publishUser() {
        // This is null when there is no user or the user has no picture URL; the holder then shows
        // a default image.
        userLiveData.value = userRepository.user?.profilePicUrl
    }

    /**
     * Nothing is emitted until a frame is bound. Each click wraps it in a new Event, and
     * setValue notifies observers on every click.
     */
    fun selectFrame(adapterPosition: Int) {
        liveData.value?.let {
            frameLiveData.value = Event(it)
        }
    }

    companion object
}
