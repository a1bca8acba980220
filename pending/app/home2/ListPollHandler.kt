package app.home2

import app.util.Analytics

/**
 * onTick implementation for list polling.
 * Posts the tick count to orderHistory, then starts competition polling.
 */
class ListPollHandler(
    private val homeViewModel: HomeViewModel,
    private val list: List<Any>
) {
    suspend fun onTick(l: Long): Any? {
        // The tick count is posted before the competition fetch, whose result is returned
        // unchanged.
        homeViewModel.getOrderHistory().value = l
        return homeViewModel.competitionRepository.getCompetitions(list, Analytics.getUserId())
    }
}
