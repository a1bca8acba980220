/*
 * Holds the state for one Playstack card holder. liveData carries the card that is shown, and
 * selectedCardData posts selections for the holder to observe. loadInitialData does nothing, so
 * liveData holds only what is set on it.
 */
package app.home.playstack

import androidx.lifecycle.MutableLiveData
import analytics.EventLogger
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Resource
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
    val selectedCardData = MutableLiveData<Resource>()

    override fun loadInitialData() {
        // Nothing to do
    }

    fun selectCard(position: Int) {
        // When liveData has no card, nothing is posted. Otherwise the current card is posted as a
        // success Resource.
        liveData.value?.apply {
            selectedCardData.value = Resource.success(this)
        }
    }
}
