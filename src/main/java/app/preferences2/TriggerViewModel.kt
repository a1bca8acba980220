/*
 * Acts as a one-way signal holder. fire sets trigger to true, and observers of trigger receive it.
 * Nothing in this class resets the value, and there is no initial data to load.
 */
package app.preferences2

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class TriggerViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    companion object

    private val triggerLiveData = MutableLiveData<Boolean>()
    val trigger: MutableLiveData<Boolean> get() = triggerLiveData

    override fun loadInitialData() { }

    /**
     * LiveData.setValue must run on the main thread. Each call dispatches true to active observers
     * again, even when the value is already true.
     */
    fun fire() { triggerLiveData.value = true }
}
