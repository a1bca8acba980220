/*
 * Holds one choice in the inherited liveData and republishes it on choiceLiveData when its card is
 * clicked. The holder observes both: liveData for rebinding, choiceLiveData for selection.
 */
package app.jumble.ui2

import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import analytics.EventLogger
import com.fendavo.data.remote.response.JumbleChoice

class JumbleChoiceViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
) : LiveDataViewModel(
    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
) {
    val choiceLiveData = MutableLiveData<JumbleChoice>()
    override fun loadInitialData() {

    }

    /**
     * Returns quietly when liveData has no value yet; otherwise it posts the current value, which
     * must be a JumbleChoice.
     */
    fun selectOption(position: Int) {
        val choice = liveData.value ?: return
        choiceLiveData.value = choice as JumbleChoice
    }
}
