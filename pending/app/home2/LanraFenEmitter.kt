package app.home2

import app.util.HomeSectionType
import com.fendavo.data.remote.response.StreamCurriculumPreview
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stream preview emitter.
 * Posts the preview to streamItems and adds curriculum-related sections to orderItems.
 */
class LanraFenEmitter(private val homeViewModel: HomeViewModel) : FlowCollector<StreamCurriculumPreview> {
    override suspend fun emit(value: StreamCurriculumPreview) {
        homeViewModel.getStreamItems().value = value
        // Three sections are added in a fixed order before publishing; every emission calls add
        // for all three again.
        homeViewModel.orderItems.add(HomeSectionType.CURRICULUM)
        homeViewModel.orderItems.add(HomeSectionType.STREAM_CURRICULUM)
        homeViewModel.orderItems.add(HomeSectionType.ALL_SUBJECTS)
        homeViewModel.publishCachedItems()
    }
}
