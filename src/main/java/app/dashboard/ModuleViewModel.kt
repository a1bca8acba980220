/*
 * A LiveDataViewModel subclass that passes its network, event, user, config and metrics
 * dependencies unchanged to the base class. It adds a private holder of any value, a selectItem
 * method that reads the base liveData value as a nullable CompetitionItemState, and a constant
 * limit of eight.
 */
package app.dashboard

import analytics.EventLogger
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.home.model.CompetitionItemState
import androidx.lifecycle.MutableLiveData

class ModuleViewModel(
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

    private val moduleLiveData = MutableLiveData<Any>()

    override fun loadInitialData() {
    }

    fun selectItem(position: Int) {
        val item = liveData.value as CompetitionItemState?
    }

    companion object {
        const val ITEM_LIMIT = 8
    }
}
