package app.home2

import com.fendavo.data.remote.response.MyCurrentStreak
import kotlinx.coroutines.flow.FlowCollector

/**
 * Streak emitter.
 * Posts the current streak to completedStatus.
 */
class StreakEmitter(private val homeViewModel: HomeViewModel) : FlowCollector<MyCurrentStreak> {
    override suspend fun emit(value: MyCurrentStreak) {
        // Each emitted streak replaces the previous completedStatus value; orderItems is not
        // touched.
        homeViewModel.getCompletedStatus().value = value
    }
}
