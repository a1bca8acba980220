/*
 * Loads one commodity's feature data for the features fragment and exposes it, together with a
 * loading flag and a country code, as LiveData that the fragment observes. loadCommodity checks
 * the network, then collects the repository flow on viewModelScope. It posts each non-null item
 * and clears the loading flag after each item or on an error.
 */
package ui.procurriculumfeatures

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CommodityRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.CommodityFeaturesData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ProCurriculumFeaturesViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val commodityRepository: CommodityRepository
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    val loading = MutableLiveData<Boolean>()
    val commodityFeatures = MutableLiveData<CommodityFeaturesData>()
    val navigationPage = MutableLiveData<String>()

    override fun loadInitialData() {
        publishNavigationPage()
    }

    fun loadCommodity(commodityId: String) {
        // When the check fails, the method returns before touching loading, so the flag keeps its
        // previous value.
        if (!checkNetworkWithEvent()) {
            return
        }

        viewModelScope.launch {
            loading.value = (true)
            commodityRepository.fetchCommodity(commodityId)
                .catch {
                    loading.value = (false)
                    handleNetworkError(it, true)
                }
                .collect {
                    // A null emission still clears loading but leaves commodityFeatures unchanged,
                    // so the fragment gets no callback.
                    it?.let {
                        commodityFeatures.value = it as CommodityFeaturesData
                    }
                    loading.value = (false)
                }
        }
    }

    private fun publishNavigationPage() {
        // The country code goes into navigationPage, which the fragment stores as its language
        // value.
        navigationPage.value = userRepository.getCountryCode()
    }

    fun trackPageView(pageName: String) {
        tracker.logChoosePlanClick(pageName)
    }
}
