/*
 * Holds one row's pathway in the inherited liveData and, on selection, republishes it inside an
 * Event on pathwayLiveData. The initial data load is empty.
 */
package reward.pathway.list

import androidx.lifecycle.MutableLiveData
import analytics.EventLogger
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.RewardPathway

class RewardPathwayViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
) : LiveDataViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

  // Selected pathway, wrapped so each selection is delivered as its own event
  val pathwayLiveData = MutableLiveData<Event<*>>()

  override fun loadInitialData() {
  }

  /**
   * position is not used, and the pathway comes from liveData. When liveData is null,
   * pathwayLiveData is left unchanged. Each call builds a new Event, even when the same pathway is
   * selected again.
   */
  fun postSelectedPathway(position: Int) {
    val item = liveData.value as RewardPathway?
    item?.let { pathwayLiveData.value = Event(it) }
  }
}
