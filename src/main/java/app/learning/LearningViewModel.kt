/*
 * Screen view model that adds only a visibility flag to LiveDataViewModel. It overrides
 * loadInitialData to do nothing and passes every constructor dependency straight to the base
 * class.
 */
package app.learning

import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import analytics.EventLogger
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class LearningViewModel(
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
    override fun loadInitialData() {
    }

    /**
     * Holds null until setVisible is first called. setVisible assigns through value, so it must be
     * called on the main thread.
     */
    val visibleData = MutableLiveData<Boolean?>()
    fun setVisible(visible: Boolean) {
        this.visibleData.value = visible
    }

    companion object
}
