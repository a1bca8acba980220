/*
 * Keeps the home screen's state in three LiveData fields: the loading flag, the page features
 * config and the marketplace order status. loadInitialData shows the config cached in
 * userRepository and fetches the "MAIN" page only when no config is cached. A fetched config is
 * saved back through setPageFeaturesConfig, so later calls find it in the cache. Both fetches run
 * only after checkNetworkWithEvent passes. They set loading to true and clear it on an error or on
 * each value received.
 */
package home3

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.PageFetcher
import app.remote.repository.PaymentRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.MarketplaceOrderStatus
import com.fendavo.data.remote.response.PageFeaturesConfig
import com.fendavo.utils.common.MarketplaceProductCategory
import com.fendavo.utils.common.PageName
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class HomeViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val appPageRepository: PageFetcher,
    private val orderRepository : PaymentRepository
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {



    /**
     * This is true while a fetch is running. Two fetches running at once share it, so whichever
     * finishes first sets it back to false.
     */
    private val loading = MutableLiveData<Boolean>()



    private val pageConfig = MutableLiveData<PageFeaturesConfig?>()



    private val orderStatus = MutableLiveData<MarketplaceOrderStatus>()


    /**
     * Uses the cache first and goes to the network only when it holds nothing.
     */
    override fun loadInitialData() {
        getCachedPageConfig().let { config ->
            if (config == null) {
                fetchPageConfig("MAIN")
            } else {
                pageConfig.value = config
            }
        }

    }

    private fun fetchPageConfig(pageName: String) {
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {

                loading.value = true
                // The safe cast turns any result that is not a PageFeaturesConfig into null
                // instead of throwing.
                appPageRepository.fetchPage(pageName).map { it as? PageFeaturesConfig }
                    .catch { error ->
                        loading.value = false
                        handleNetworkError(error, true)
                    }
                    .collect {
                        // Only a non-null config is saved to the repository.
                        it?.let {
                            setPageFeaturesConfig(it)
                        }
                        // A null result is still posted, which replaces any config observers
                        // already had.
                        pageConfig.value = it
                        loading.value = false
                    }
            }
        }
    }

    fun fetchOrders() {
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                loading.value = true
                // Each value the flow emits replaces the order status for observers.
                orderRepository.getMarketplaceOrderStatus(
                    PageName.MAIN.value,
                    MarketplaceProductCategory.CURRICULUM.value,
                    1,
                    1000
                )
                    .catch { error ->
                        loading.value = false
                        handleNetworkError(error, true)
                    }
                    .collect {

                        orderStatus.value = it
                        loading.value = false
                    }
            }
        }
    }

    /**
     * Returns false when there is no user, and also when pro is null or false.
     */
    fun isPageAvailable(): Boolean {
        return userRepository.user?.pro == true
    }

    /**
     * Hands out the mutable LiveData itself, so callers can also write to it.
     */
    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun getOrderStatus(): MutableLiveData<MarketplaceOrderStatus> {
        return orderStatus
    }

    fun getPageConfig(): MutableLiveData<PageFeaturesConfig?> = pageConfig


    private fun getCachedPageConfig(): PageFeaturesConfig? = userRepository.getPageFeaturesConfig()

    /**
     * Saving here is what lets the next loadInitialData skip the network call.
     */
    fun setPageFeaturesConfig(pageFeaturesConfig: PageFeaturesConfig) =
        userRepository.savePageFeaturesConfig(pageFeaturesConfig)

    companion object
}
