/*
 * Backs the dialog with a result stream, which the fragment observes to close itself, and with an
 * analytics call for the close action.
 */
package oblaria

import androidx.lifecycle.MutableLiveData
import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

class OblaRiaViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository : AppConfig,
    appMetricRepository : AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val result = MutableLiveData<Boolean>()

    companion object{
    }

    override fun loadInitialData() = Unit

    /**
     * Returns null and logs nothing when getStateCode() is null. Otherwise the state code, as the
     * run receiver, is logged together with the material id.
     */
    fun selectMaterial(materialId: String): Unit? = userRepository.getStateCode()?.run {
        tracker.logOblaRiaClose(materialId, this)
    }


}
