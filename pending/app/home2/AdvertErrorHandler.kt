package app.home2

import app.util.HomeSectionType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Advert error handler.
 * Adds the advert section to orderItems, reports the error and publishes the cached items.
 */
class AdvertErrorHandler(private val homeViewModel: HomeViewModel) {

    /**
     * ADVERT is added to orderItems before publishCachedItems runs, so a failed load still records
     * it.
     */
    suspend fun handleError(flowCollector: FlowCollector<*>, throwable: Throwable) {
        homeViewModel.orderItems.add(HomeSectionType.ADVERT)
        homeViewModel.reportError(throwable)
        homeViewModel.publishCachedItems()
    }
}
