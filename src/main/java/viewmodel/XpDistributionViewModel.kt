/*
 * Loads the user's stars data for an XP distribution screen and exposes it, with a loading flag,
 * as read-only LiveData so that only this class writes them. loadInitialData fetches once after a
 * network check; the buffer time setting is read from remote config on each call instead of being
 * held.
 */
package viewmodel

import analytics.EventLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.BadgeRepository
import app.remote.repository.UserRepository
import com.fendavo.data.model.TelreniaBufferTimeData
import com.fendavo.data.remote.response.StarsData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class XpDistributionViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val badgeRepository: BadgeRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    private val loading = MutableLiveData<Boolean>()
    private val starsData = MutableLiveData<StarsData>()

    fun isLoading(): LiveData<Boolean> = loading

    fun getStarsData(): LiveData<StarsData> = starsData

    /**
     * Not cached: each call asks the config repository again, and the result may be null.
     */
    fun getTelreniaBufferTimeData(): TelreniaBufferTimeData? = remoteConfigRepository.getTelreniaBufferTime()

    override fun loadInitialData() {
        // Offline, no request is made and loading never receives a value, so observers of
        // isLoading see nothing.
        if (!checkNetworkWithEvent()) return
        viewModelScope.launch {
            loading.value = true
            // loading is cleared on an error as well as on each result, and each emission replaces
            // starsData.
            badgeRepository.getMyStars()
                .catch { e ->
                    loading.value = false
                    handleNetworkError(e, true)
                }.collect {
                    starsData.value = it
                    loading.value = false
                }
        }
    }
}
