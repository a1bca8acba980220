package app.home2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Streak error handler.
 * Only reports the error, does NOT add to orderItems.
 */
class StreakErrorHandler(private val homeViewModel: HomeViewModel) {

    suspend fun handleError(flowCollector: FlowCollector<*>, throwable: Throwable) {
        // Adds no orderItems entry and skips publishCachedItems, unlike the other section
        // handlers.
        homeViewModel.reportError(throwable)
    }
}
