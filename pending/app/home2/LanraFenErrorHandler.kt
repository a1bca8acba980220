package app.home2

import app.util.HomeSectionType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stream preview poll error handler.
 * Adds STREAM_CURRICULUM_PREVIEW to orderItems, reports the error and publishes the cached items.
 */
class LanraFenErrorHandler(private val homeViewModel: HomeViewModel) {

    suspend fun handleError(flowCollector: FlowCollector<*>, throwable: Throwable) {
        // A failed preview records STREAM_CURRICULUM_PREVIEW, the section StreamCurriculumEmitter
        // adds on both of its paths.
        homeViewModel.orderItems.add(HomeSectionType.STREAM_CURRICULUM_PREVIEW)
        homeViewModel.reportError(throwable)
        homeViewModel.publishCachedItems()
    }
}
