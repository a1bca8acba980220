package app.home2

import kotlinx.coroutines.flow.FlowCollector

/**
 * List emitter.
 * Posts the list to badgeItems and clears the loading state.
 */
class ListEmitter(private val homeViewModel: HomeViewModel) : FlowCollector<List<Any>> {
    override suspend fun emit(value: List<Any>) {
        homeViewModel.getBadgeItems().value = value
        // Loading is cleared only after badge items are posted, even for an empty list.
        homeViewModel.getLoadingState().value = false
    }
}
