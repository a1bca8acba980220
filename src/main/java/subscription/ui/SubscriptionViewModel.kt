/*
 * Holds the state for one subscription card. The item arrives through the inherited liveData, and
 * selectSubscription copies it into selectedSubscription for observers.
 */
package subscription.ui

import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import analytics.EventLogger
import com.fendavo.data.remote.response.common.CommodityProductSubscription

class SubscriptionViewModel constructor(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository
) :
    LiveDataViewModel(
        networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
    ) {

    val selectedSubscription = MutableLiveData<CommodityProductSubscription>()

    override fun loadInitialData() {

    }

    /**
     * Does nothing while liveData holds null; a value of another type makes the cast throw
     * ClassCastException.
     */
    fun selectSubscription(index: Int) {
        liveData.value?.let {
            selectedSubscription.value = it as CommodityProductSubscription
        }
    }
}
