/*
 * Holds the per-item state for a milestone holder. liveData carries the bound item, and
 * milestonesData re-emits that item when it is tapped so the holder can report the selection.
 */
package milestones

import androidx.lifecycle.MutableLiveData
import analytics.EventLogger
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.MilestonesInfo

class MilestonesViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
) : LiveDataViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    /**
     * Observed by the holder, which forwards each value together with its position to the
     * adapter's selection listener.
     */
    val milestonesData = MutableLiveData<MilestonesInfo>()

    /**
     * Left empty because the item arrives through liveData.
     */
    override fun loadInitialData() {
    }

    // Re-emits the bound item so the holder can forward it to the selection listener
    fun publishMilestone(position: Int) {
        // When no item is bound, nothing is emitted; a bound value that is not a MilestonesInfo
        // throws ClassCastException.
        liveData.value?.let {
            milestonesData.value = it as MilestonesInfo
        }
    }
}
