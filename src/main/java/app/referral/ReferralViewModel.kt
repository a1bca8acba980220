/*
 * Fetches the user's referral details, publishes them for observers, and stores the referral
 * through UserRepository. loadInitialData is empty, so the fetch happens only when loadReferral is
 * called.
 */
package app.referral

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.ReferralRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.ReferralDetailData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ReferralViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private var referralRepository: ReferralRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    companion object

    val referralDetailsState = MutableLiveData<ReferralDetailData>()

    override fun loadInitialData() {
        
    }

    /**
     * Runs only when checkNetworkWithMessage returns true. On success the LiveData is updated
     * before the referral is saved. On failure handleNetworkError runs, and neither the LiveData
     * nor the saved referral changes.
     */
    fun loadReferral() {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                referralRepository.fetchReferralDetails()
                    .catch {
                        error -> handleNetworkError(error)
                    }
                    .collect {
                        data -> referralDetailsState.value = data
                        userRepository.saveReferral(data.referral)
                    }
            }
        }
    }

}
