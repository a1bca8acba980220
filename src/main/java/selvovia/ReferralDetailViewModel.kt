/*
 * Loads referral details once, when initial data is requested. After a network check it sets
 * loading, collects fetchReferralDetails, publishes each result to referralDetail and stores its
 * referral through userRepository. Failures clear loading and go to handleNetworkError.
 */
package selvovia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.ReferralRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import analytics.EventLogger
import com.fendavo.data.remote.response.ReferralDetailData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ReferralDetailViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val referralRepository: ReferralRepository
) : BaseViewModel(networkHelper, tracker, userRepository,  remoteConfigRepository, appMetricRepository) {

    val referralDetail = MutableLiveData<ReferralDetailData>()
    val loading = MutableLiveData<Boolean>()

    override fun loadInitialData() {
        loadReferralDetail()
    }

    private fun loadReferralDetail() {
        // Without a network the method returns before loading is touched, so observers see no
        // loading state.
        if (checkNetworkWithEvent().not()) {
            return
        }

        viewModelScope.launch {
            loading.value = true
            // catch handles only exceptions from the upstream flow. One thrown inside collect,
            // such as from saveReferral, is not caught here.
            referralRepository.fetchReferralDetails().catch { exception ->
                loading.value = false
                handleNetworkError(exception, true)
            }.collect { data ->
                loading.value = false
                referralDetail.value = data
                userRepository.saveReferral(data.referral)
            }
        }
    }
    fun getReferralCode() = remoteConfigRepository.getCoinName()

    companion object
}
