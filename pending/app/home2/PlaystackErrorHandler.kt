package app.home2

import app.util.HomeSectionType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Playstack error handler.
 * Adds the playstack section to orderItems, reports the error and publishes the cached items.
 */
class PlaystackErrorHandler(private val homeViewModel: HomeViewModel) {

    suspend fun handleError(flowCollector: FlowCollector<*>, throwable: Throwable) {
        // A failed playstack load still records CJR_K8_WEB_PLAYSTACK before the error is reported
        // and cached items publish.
        homeViewModel.orderItems.add(HomeSectionType.CJR_K8_WEB_PLAYSTACK)
        homeViewModel.reportError(throwable)
        homeViewModel.publishCachedItems()
    }
}
