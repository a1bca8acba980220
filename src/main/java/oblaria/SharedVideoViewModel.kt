/*
 * Keeps the most recently posted Material in a LiveData, so observers receive it, including ones
 * that subscribe after it was posted.
 */
package oblaria

import androidx.lifecycle.MutableLiveData
import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.Material

/**
 * Hands a Material to OblaRiaDialogFragment, which observes materialLiveData to fill its title
 * and player.
 */
class SharedVideoViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository : AppConfig,
    appMetricRepository : AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val materialLiveData = MutableLiveData<Material>()

    override fun loadInitialData() = Unit

    /**
     * Uses setValue, so it must be called on the main thread. Each call replaces the held material
     * and notifies active observers.
     */
    fun postMaterial(material: Material) {
        materialLiveData.value = material
    }

}
