/*
 * Holds one speed option in liveData and copies it into selectedItem when that row is tapped, so
 * the holder can react through an observer. The emitted value is whatever liveData holds when the
 * call is made, cast to VideoSpeedOption. Nothing is emitted while that value is null, and
 * loadInitialData does no work.
 */
package app.speed

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.home.model.VideoSpeed as VideoSpeedOption
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class SpeedViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val selectedItem = MutableLiveData<VideoSpeedOption>()

    override fun loadInitialData() = Unit // no-op

    fun selectSpeed(selectionIndex: Int) {
        this.liveData.value?.let { option -> selectedItem.value = option as VideoSpeedOption }
    }
}
