package app.home2

import app.util.HomeSectionType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Advert list emitter.
 * If non-empty → posts to appStoreItems, else adds the advert section to orderItems.
 */
class AdvertEmitter(private val homeViewModel: HomeViewModel) : FlowCollector<List<Any>?> {
    override suspend fun emit(value: List<Any>?) {
        // Null and an empty list both fall through to recording ADVERT; nothing is posted to
        // appStoreItems.
        if (!value.isNullOrEmpty()) {
            homeViewModel.getAppStoreItems().value = value
        } else {
            homeViewModel.orderItems.add(HomeSectionType.ADVERT)
        }
    }
}
