/*
 * A referral-screen view model that publishes loading state, coin info, a milestone and referral
 * details through LiveData for the UI to observe. loadInitialData only publishes the referral
 * milestone from remote config. Referral details and coin info are fetched only when called, and
 * only after a network check passes. Errors from either flow go to handleNetworkError.
 */
package app.referral2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.remote.repository.AppMetricsRepository
import app.remote.repository.ReferralRepository
import app.remote.repository.RewardRepository
import app.remote.repository.UserRepository
import com.fendavo.utils.common.PathwayCode as MilestoneType
import com.fendavo.data.remote.response.Milestones
import com.fendavo.data.remote.response.PathwayCoinInfoData
import com.fendavo.data.remote.response.ReferralDetailData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ReferralViewModel(
    networkHelper: app.network2.NetworkHelper,
    tracker: analytics.EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: app.remote.repository.RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val rewardRepository: RewardRepository,
    private val referralRepository: ReferralRepository
) : app.base.BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    companion object {
    }

    val loadingState = MutableLiveData<Boolean>()
    val coinInfo = MutableLiveData<PathwayCoinInfoData>()
    val milestones = MutableLiveData<Milestones>()
    val referralDetail = MutableLiveData<ReferralDetailData>()

    // Tags the configured milestone as a referral milestone before publishing it
    private fun markReferralMilestone() {
        // If remote config returns null, nothing is posted and milestones keeps whatever value it
        // already had.
        remoteConfigRepository.getOneReferralMilestone()?.also {
            // Sets the code on the returned object itself before posting it.
            it.code = MilestoneType.REFERRAL.value
            milestones.value = it
        }
    }

    override fun loadInitialData() {
        markReferralMilestone()
    }

    fun fetchReferralDetail() {
        // When the check fails nothing is launched, so referralDetail is not updated.
        if(checkNetworkWithMessage()) {
            viewModelScope.launch() {
                referralRepository.fetchReferralDetails()
                    .catch { handleNetworkError(it) }
                    .collect {
                        referralDetail.value = it
                        // Each emitted value is both published and its referral saved through
                        // userRepository.
                        userRepository.saveReferral(it.referral)
                    }
            }
        }
    }

    fun fetchCoinInfo(code: String) {
        if (checkNetworkWithEvent()) {
            viewModelScope.launch() {
                // Loading is set before the request starts and cleared on both the error path and
                // each emission.
                loadingState.value = true
                rewardRepository.getCoinInfo(code)
                    .catch {
                        loadingState.value = false
                        // Unlike fetchReferralDetail, this passes true as the second argument.
                        handleNetworkError(it, true)
                    }
                    .collect {
                        coinInfo.value = it
                        loadingState.value = false
                    }
            }
        }
    }
}
