package app.home2

import app.util.HomeSectionType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Playstack list emitter.
 * If empty → adds the playstack section to orderItems, else posts to referralInfo.
 */
class PlaystackEmitter(private val homeViewModel: HomeViewModel) : FlowCollector<List<Any>> {
    override suspend fun emit(value: List<Any>) {
        // The type is non-null, so only an empty list takes this branch; non-empty lists go to
        // referral info.
        if (value.isNullOrEmpty()) {
            homeViewModel.orderItems.add(HomeSectionType.CJR_K8_WEB_PLAYSTACK)
        } else {
            homeViewModel.getReferralInfo().value = value
        }
    }
}
