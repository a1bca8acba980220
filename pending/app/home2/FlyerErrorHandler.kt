package app.home2

import app.util.HomeSectionType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flyer error handler.
 * Adds the flyer section to orderItems, reports the error and publishes the cached items.
 */
class FlyerErrorHandler(private val homeViewModel: HomeViewModel) {

    suspend fun handleError(flowCollector: FlowCollector<*>, throwable: Throwable) {
        // FLYER is added to orderItems before publishCachedItems runs, so a failed load still
        // records it.
        homeViewModel.orderItems.add(HomeSectionType.FLYER)
        homeViewModel.reportError(throwable)
        homeViewModel.publishCachedItems()
    }
}
