package app.home2

import app.util.HomeSectionType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stream curriculum error handler.
 * Adds the STREAM_CURRICULUM section to orderItems, reports the error and publishes the cached items.
 */
class StreamCurriculumErrorHandler(private val homeViewModel: HomeViewModel) {

    suspend fun handleError(flowCollector: FlowCollector<*>, throwable: Throwable) {
        // On failure only STREAM_CURRICULUM is recorded, not the preview or all-subjects sections
        // the emitter adds.
        homeViewModel.orderItems.add(HomeSectionType.STREAM_CURRICULUM)
        homeViewModel.reportError(throwable)
        homeViewModel.publishCachedItems()
    }
}
