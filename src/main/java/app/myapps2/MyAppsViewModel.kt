/*
 * View model behind a row's MyAppsAndGamesData; retry copies the current liveData value into
 * stateLiveData.
 */
package app.myapps2

import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.home.model.MyAppsAndGamesData
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Event
import analytics.EventLogger

class MyAppsViewModel(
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

    private val stateLiveData = MutableLiveData<Event<*>>()

    override fun loadInitialData() {

    }

    // Re-emits the current item data as a new state
    fun retry(position: Int) {
        (liveData.value as MyAppsAndGamesData?)?.let {
            // A new Event object is made on every call, so repeated retries with unchanged data
            // still set a new value.
            stateLiveData.value = Event(it)
        }
    }
}
