/*
 * Holds state for one language option row: the bound item in the inherited liveData and the
 * selectedPosition that the row's holder observes. loadInitialData is empty, so the item arrives
 * through liveData rather than being loaded here.
 */
package app.itemselection

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.home.model.VideoLanguageData
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class ItemSelectionViewModel(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository) :
    LiveDataViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {
    val selectedPosition: MutableLiveData<Int> = MutableLiveData()

    override fun loadInitialData() {
    }

    fun selectPosition(indexPosition: Int) {
        // A tap before any item is bound is ignored. Setting value rather than posting means this
        // must run on the main thread, as click handlers do.
        if (liveData.value != null) {
            selectedPosition.value = indexPosition
        }
    }
}
