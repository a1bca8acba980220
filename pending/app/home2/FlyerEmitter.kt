package app.home2

import app.util.HomeSectionType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flyer list emitter.
 * If non-null → posts to pageFeatures, else adds the flyer section to orderItems.
 */
class FlyerEmitter(private val homeViewModel: HomeViewModel) : FlowCollector<List<Any>?> {
    override suspend fun emit(value: List<Any>?) {
        // Only null records FLYER; an empty list is still posted to pageFeatures, unlike
        // AdvertEmitter.
        if (value == null) {
            homeViewModel.orderItems.add(HomeSectionType.FLYER)
        } else {
            homeViewModel.getPageFeatures().value = value
        }
    }
}
