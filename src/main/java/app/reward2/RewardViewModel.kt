/*
 * Passes its five dependencies straight to LiveDataViewModel. loadInitialData is overridden with
 * an empty body, so it starts no loading of its own, and the row shows whatever the base liveData
 * holds.
 */
package app.reward2

import analytics.EventLogger
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.Reward

class RewardViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    override fun loadInitialData() {
    }
}
