package app.home2

import app.util.HomeSectionType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Competition error handler.
 * Adds the competition section to orderItems, reports the error and publishes the cached items.
 */
class CompetitionErrorHandler(
    private val homeViewModel: HomeViewModel
) {
    suspend fun handleError(flowCollector: FlowCollector<*>, throwable: Throwable) {
        // Records COMPETITION before reporting, the same steps as CompetitionPollErrorHandler, so
        // either failure path leaves one entry.
        homeViewModel.orderItems.add(HomeSectionType.COMPETITION)
        homeViewModel.reportError(throwable)
        homeViewModel.publishCachedItems()
    }
}
