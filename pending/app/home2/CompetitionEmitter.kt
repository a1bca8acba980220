package app.home2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Competition list emitter.
 * Posts the competition list to streakState.
 */
class CompetitionEmitter(private val homeViewModel: HomeViewModel) : FlowCollector<List<Any>> {
    override suspend fun emit(value: List<Any>) {
        // Posts unconditionally, empty lists included; orderItems is not touched here.
        homeViewModel.getStreakState().value = value
    }
}
