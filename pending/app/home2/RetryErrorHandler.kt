/*
 * Decides what to do after a failed home load: retry while the view model's current page is below
 * 3, and otherwise stop loading and show the offline notice.
 */
package app.home2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler with retry logic.
 * If currentPage >= 3 → offline mode, otherwise retry refreshHomeSections.
 */
class RetryErrorHandler(private val homeViewModel: HomeViewModel) {

    suspend fun handleError(flowCollector: FlowCollector<*>, throwable: Throwable) {
        // For example, a failure at page 2 retries and sets 3, and the next failure goes offline.
        if (homeViewModel.getCurrentPage() >= 3) {
            homeViewModel.getLoadingState().value = false
            homeViewModel.getOfflineNotice().value = true
            homeViewModel.handleLoadFailure(throwable, true)
        } else {
            homeViewModel.refreshHomeSections()
            // This is read after refreshHomeSections returns, so the increment builds on any page
            // it set.
            val prev = homeViewModel.getCurrentPage()
            homeViewModel.setCurrentPage(prev + 1)
        }
    }
}
