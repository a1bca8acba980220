/*
 * Holds a row's current reward through the inherited live data. On selection it republishes that
 * reward, wrapped in an Event, on its own live data, which the row holder observes to report the
 * choice.
 */
package app.rewards2

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.Rewards

class RewardsViewModel constructor(
    networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository,
    remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository
) :
    LiveDataViewModel(
        networkHelper,
        tracker,
        userRepository,
        remoteConfigRepository, appMetricRepository
    ) {
    /**
     * Each selection sets a new Event, so observers are notified again even when the same reward
     * is chosen twice.
     */
    private val rewardsLiveData = MutableLiveData<Event<Rewards>>()

    override fun loadInitialData() = Unit

    fun getRewardsLiveData(): MutableLiveData<Event<Rewards>> = rewardsLiveData

    /**
     * This publishes the current item from getLiveData wrapped in Event; with no current
     * value, nothing is emitted.
     */
    fun selectReward(index: Int) {
        liveData.value?.let {
            rewardsLiveData.value = Event(it as Rewards)
        }
    }

}
