package app.home2

import app.util.HomeSectionType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Competition poll emitter.
 * If the list is non-empty, posts it to storyState; otherwise adds the competition
 * section to orderItems and publishes the cached items.
 */
class CompetitionPollEmitter(private val homeViewModel: HomeViewModel) : FlowCollector<List<Any>> {
    override suspend fun emit(value: List<Any>) {
        // Unlike CompetitionEmitter, an empty list is not posted; it records COMPETITION and
        // publishes cached items instead.
        if (!value.isNullOrEmpty()) {
            homeViewModel.getStoryState().value = value
        } else {
            homeViewModel.orderItems.add(HomeSectionType.COMPETITION)
            homeViewModel.publishCachedItems()
        }
    }
}
