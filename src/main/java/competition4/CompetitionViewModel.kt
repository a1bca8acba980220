/*
 * Holds one competition in liveData. On request it republishes that competition as a success
 * Resource on navigationEvent for the view holder to act on. loadInitialData is empty.
 */
package competition4

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Resource

class CompetitionViewModel(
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
    val navigationEvent = MutableLiveData<Resource>()

    override fun loadInitialData() {

    }

    /**
     * Sends the current liveData value, not an item looked up by position. When liveData holds no
     * value, no event is sent. setValue must be called on the main thread.
     */
    fun openCompetition(position: Int) {
        liveData.getValue()?.let {
            navigationEvent.setValue(Resource.success(it))
        }
    }
}
