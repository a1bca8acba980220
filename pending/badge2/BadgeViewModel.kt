/*
 * Holds a single badge in the inherited liveData, which BadgeViewHolder observes to draw its row.
 * selectBadge republishes that badge, wrapped in a Resource, on selectedBadge, and the holder
 * turns this into a selection callback. loadInitialData loads nothing, and no value is set in this
 * class.
 */
package badge2

import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import repository.RemoteConfigRepository
import repository.UserRepository
import util.Resource
import model.HomeEvent
import analytics.EventLogger
import com.fendavo.data.remote.response.common.Badge

class BadgeViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel<Badge>(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val selectedBadge = MutableLiveData<Resource<Badge>>()
    val loading = MutableLiveData<HomeEvent>()


    override fun loadInitialData() {

    }


    /**
     * Does nothing while liveData is empty. It uses setValue, so it must run on the main thread.
     */
    fun selectBadge(position: Int) {
        liveData.value?.let {
            selectedBadge.value = Resource(it)
        }
    }

}
