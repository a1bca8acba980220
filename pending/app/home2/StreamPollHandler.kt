package app.home2

/**
 * onTick implementation for stream curriculum polling.
 * Posts the tick count to orderHistory, then starts fetching the stream curriculum.
 */
class StreamPollHandler(private val homeViewModel: HomeViewModel) {

    suspend fun onTick(l: Long): Any? {
        // The tick count is posted before the stream curriculum fetch begins.
        homeViewModel.getOrderHistory().value = l
        return homeViewModel.curriculumRefresh.fetchStreamCurriculum()
    }
}
