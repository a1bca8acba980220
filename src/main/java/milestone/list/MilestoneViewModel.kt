/*
 * Holds one row's milestone in the inherited liveData and, on selection, republishes it on
 * milestonesLiveData. The initial data load is empty.
 */
package milestone.list

import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import analytics.EventLogger
import com.fendavo.data.remote.response.MilestonesInfo

class MilestoneViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
) : LiveDataViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

  /**
   * The type allows null, but postSelectedMilestone only ever sets a non-null item.
   */
  val milestonesLiveData = MutableLiveData<MilestonesInfo?>()

  override fun loadInitialData() {
  }

  /**
   * position is not used, and the item comes from liveData. If liveData is empty, nothing is
   * posted. Setting value directly means this must run on the main thread.
   */
  fun postSelectedMilestone(position: Int) {
    val item = liveData.value as MilestonesInfo?
    item?.let { milestonesLiveData.value = it }
  }
}
