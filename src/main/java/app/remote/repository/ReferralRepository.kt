/*
 * Exposes two referral lookups from the API service as cold flows, each emitting once with only
 * the response's data field.
 */
package app.remote.repository

import app.network.ApiService
import com.fendavo.data.remote.response.ReferralData
import com.fendavo.data.remote.response.ReferralDetailData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ReferralRepository (
    private val networkService: ApiService
) {

    fun fetchReferrals(): Flow<ReferralData> {
        // Nothing runs until collection, and the request is repeated for every collector.
        return flow { emit(networkService.getReferral()) }
            .map { it.data }
    }

    fun fetchReferralDetails(): Flow<ReferralDetailData>{
        // Unwraps the rewards response's data the same way; request errors propagate uncaught to
        // the collector.
        return flow { emit(networkService.getReferralRewards()) }
            .map { it.data }
    }
}
