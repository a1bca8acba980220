/*
 * Loads a commodity's sales or onboarding info and registers the user for a competition, exposing
 * results and loading flags as LiveData. Each action checks the network first and returns without
 * touching any flag when offline. Otherwise it sets its loading flag, collects the repository flow
 * in viewModelScope, and clears the flag on each emission or on error, which goes to
 * handleNetworkError. Sales and onboarding share loadingState, so with both running it turns false
 * when either one finishes.
 */
package commonvideo

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CommodityRepository
import app.remote.repository.CompetitionRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.CommodityOnboardingInfoData
import com.fendavo.data.remote.response.CommoditySalesInfoData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** CommonVideoActivity's view model: a commodity's sales or onboarding info, and competition registration. */
class CommonVideoViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val commodityRepository: CommodityRepository,
    private val competitionRepository: CompetitionRepository,
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val loadingState = MutableLiveData<Boolean>()
    val salesInfo = MutableLiveData<CommoditySalesInfoData>()
    val onboardingInfo = MutableLiveData<CommodityOnboardingInfoData>()
    val competitionLoading = MutableLiveData<Boolean>()
    val registrationSuccess = MutableLiveData<Event<Boolean>>()
    val noContentFoundEvent = MutableLiveData<Event<Boolean>>()

    /**
     * Nothing loads on start; data arrives only when the screen calls a fetch method.
     */
    override fun loadInitialData() = Unit

    fun fetchSalesInfo(commodityId: String) {
        if (!checkNetworkWithMessage()) return
        loadingState.value = true
        viewModelScope.launch {
            commodityRepository.fetchSalesInfo(commodityId)
                .catch { handleNetworkError(it); loadingState.value = false }
                .collect { salesInfo.value = it; loadingState.value = false }
        }
    }

    fun fetchOnboardingInfo(commodityId: String) {
        if (!checkNetworkWithMessage()) return
        loadingState.value = true
        viewModelScope.launch {
            // Each emission is cast to CommodityOnboardingInfoData before it is published.
            commodityRepository.fetchCommodityById(commodityId)
                .catch { handleNetworkError(it); loadingState.value = false }
                .collect { onboardingInfo.value = it as CommodityOnboardingInfoData; loadingState.value = false }
        }
    }

    fun registerForCompetition(competitionId: String) {
        if (!checkNetworkWithMessage()) return
        competitionLoading.value = true
        viewModelScope.launch {
            // A successful registration publishes Event(true) and ends the competition spinner;
            // the emitted value itself is not read.
            competitionRepository.registerCompetition(competitionId)
                .catch { handleNetworkError(it); competitionLoading.value = false }
                .collect { registrationSuccess.value = Event(true); competitionLoading.value = false }
        }
    }

    fun trackAction(action: String) {
        // Logs the action through the choose-plan click event.
        tracker.logChoosePlanClick(action)
    }
}
