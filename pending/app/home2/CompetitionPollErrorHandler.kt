package app.home2

import app.util.HomeSectionType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Competition poll error handler.
 * Adds the COMPETITION section to orderItems, reports the error and publishes the cached items.
 */
class CompetitionPollErrorHandler(private val homeViewModel: HomeViewModel) {

    suspend fun handleError(flowCollector: FlowCollector<*>, throwable: Throwable) {
        // Same steps as CompetitionErrorHandler: COMPETITION is recorded, the error reported, then
        // cached items published.
        homeViewModel.orderItems.add(HomeSectionType.COMPETITION)
        homeViewModel.reportError(throwable)
        homeViewModel.publishCachedItems()
    }
}
