/*
 * Loads a commodity's onboarding and sales details and submits a competition registration for a
 * detail screen, exposing each result and busy flag as LiveData. Each load first passes a network
 * check and returns without changing any state if it fails. Otherwise it sets a loading flag,
 * collects a repository flow in viewModelScope, publishes each emitted value and clears the flag.
 * On a flow error it clears the flag and passes the error to handleError.
 */
package competition.detail

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CommodityRepository
import app.remote.repository.CompetitionRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.Resource2
import com.fendavo.data.remote.response.CommodityOnboardingInfoData
import com.fendavo.data.remote.response.CommoditySalesInfoData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import logging.Logger

class CompetitionDetailViewModel(
    networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val commodityRepository: CommodityRepository,
    private val competitionRepository: CompetitionRepository,
) : BaseViewModel(networkHelper,tracker,userRepository,remoteConfigRepository,appMetricRepository) {
    /**
     * Shared by loadOnboardingInfo and loadSalesInfo, so if both run at once it turns false when
     * the first of them completes or fails.
     */
    val loadingState = MutableLiveData<Boolean>()
    val salesInfo = MutableLiveData<CommoditySalesInfoData>()
    val onboardingInfo = MutableLiveData<CommodityOnboardingInfoData>()
    val competitionLoading = MutableLiveData<Boolean>()
    /**
     * Set to true after the registration flow emits and to false after it fails, and left unset
     * until one of these happens.
     */
    val competitionState = MutableLiveData<Resource2<Boolean>>()

    override fun loadInitialData() {
    }

    fun loadOnboardingInfo(id: String) {
        if (!checkNetworkWithEvent()) return
        loadingState.value = true
        viewModelScope.launch {
            // The catch operator only sees errors thrown upstream by the flow, not errors thrown
            // inside the collect block below.
            commodityRepository.fetchCommodityById(id).catch { e ->
                loadingState.value = false
                handleError(e)
            }.collect {
                // Each emission overwrites the previous value, so observers see only the latest
                // one.
                onboardingInfo.value = it
                loadingState.value = false
            }
        }
    }

    fun loadSalesInfo(id: String) {
        if (!checkNetworkWithEvent()) return

        loadingState.value = true
        viewModelScope.launch {
            commodityRepository.fetchProduct(id).catch { e ->
                loadingState.value = false
                handleError(e)
            }.collect {
                salesInfo.value = it
                loadingState.value = false
            }
        }
    }

    /**
     * Sends the registration request for competitionId and reports the outcome through
     * competitionLoading and competitionState rather than loadingState.
     */
    fun loadCompetitionDetail(competitionId: String) {
        if(!checkNetworkWithMessage()) {
            return
        }

        viewModelScope.launch {
            competitionLoading.value = true
            competitionRepository.registerCompetition(competitionId).catch { e ->
                handleError(e)
                competitionLoading.value = false
                competitionState.value = Resource2(false);
                Logger.logInfo("CompetitionDetailViewModel", "Error : $e")
            }.collect {
                competitionLoading.value = false
                competitionState.value = Resource2(true);

                Logger.logInfo("CompetitionDetailViewModel", it)
            }
        }
    }

    fun navigateToPage(pageName: String) {
        // Only records the page name with the tracker; no navigation happens here.
        tracker.logChoosePlanClick(pageName)
    }

    companion object
}
