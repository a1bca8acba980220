package app.home2

/**
 * onTick wrapper that logs the tick count
 * to orderHistory and then starts fetching the stream curriculum preview.
 */
class LanraFenPollHandler(
    private val homeViewModel: HomeViewModel,
    private val streamId: String
) {
    suspend fun onTick(l: Long): Any? {
        homeViewModel.getOrderHistory().value = l
        // The tick count is posted first; the second argument is always null from this handler.
        return homeViewModel.curriculumRefresh.fetchStreamCurriculumPreview(streamId, null)
    }
}
