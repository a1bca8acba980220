package app.home2

import app.util.HomeSectionType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stream curriculum emitter.
 * Processes the stream list:
 * - If null or empty → sets appPageState and adds the stream curriculum, preview and all-subjects sections.
 * - If non-empty → posts list, resets curriculum, adds sections for ordering and publishes the cached items.
 */
class StreamCurriculumEmitter(
    private val homeViewModel: HomeViewModel,
    private val includeAllSubjects: Boolean
) : FlowCollector<List<Any>?> {

    override suspend fun emit(value: List<Any>?) {
        // Null and empty both take this path, which sets appPageState and records three sections
        // but never publishes cached items.
        if (value == null || value.isEmpty()) {
            homeViewModel.getAppPageState().value = true
            homeViewModel.orderItems.add(HomeSectionType.STREAM_CURRICULUM)
            homeViewModel.orderItems.add(HomeSectionType.STREAM_CURRICULUM_PREVIEW)
            homeViewModel.orderItems.add(HomeSectionType.ALL_SUBJECTS)
        } else {
            homeViewModel.getOrderStatus().value = value
            homeViewModel.resetCurriculum()
            homeViewModel.orderItems.add(HomeSectionType.CURRICULUM)
            homeViewModel.orderItems.add(HomeSectionType.STREAM_CURRICULUM_PREVIEW)
            // ALL_SUBJECTS is added here only when includeAllSubjects is false; the empty path
            // adds it regardless.
            if (!includeAllSubjects) {
                homeViewModel.orderItems.add(HomeSectionType.ALL_SUBJECTS)
            }
            homeViewModel.publishCachedItems()
        }
    }
}
