/*
 * Supplies the startup screen with the stored user's name through configLiveData, filled once by
 * loadInitialData.
 */
package app.startup

import androidx.lifecycle.MutableLiveData
import analytics.EventLogger
import app.base.BaseViewModel
import app.home.model.AppUser
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository

class StartupViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val configLiveData = MutableLiveData<String?>()

    override fun loadInitialData() {
        val user: AppUser? = userRepository.user
        // Posts null when there is no user or the user has no name; setting value directly
        // requires the call to run on the main thread.
        configLiveData.value = user?.name
    }
}
