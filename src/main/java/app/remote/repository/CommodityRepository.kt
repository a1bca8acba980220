/*
 * Wraps single ApiService calls in cold flows that emit the response's data field once per
 * collection. Nothing is cached or shared between methods, so each collection repeats the request,
 * and any exception it throws reaches the collector.
 */
package app.remote.repository

import com.fendavo.data.remote.request.CommodityPlansRequest
import com.fendavo.data.remote.response.CommodityPlanData
import com.fendavo.data.remote.response.CommoditySalesInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.network.ApiService

class CommodityRepository(
    private val networkService: ApiService
) {
    fun fetchCommodity(
        commodityId: String
    ): Flow<Any?> = flow {
        emit(
            networkService.getCommodityFeatures(commodityId).data
        )
    }

    fun fetchCommodityById(
        id: String
    ): Flow<Any?> = flow {
        emit(
            networkService.getCommodityOnboardingInfo(id).data
        )
    }

    /**
     * Both this and fetchProduct call getCommoditySalesInfo, but this one keeps the
     * CommoditySalesInfoData type.
     */
    fun fetchSalesInfo(commodityId: String): Flow<CommoditySalesInfoData> = flow {
        emit(networkService.getCommoditySalesInfo(commodityId).data)
    }

    fun fetchCommodityPlans(
        ids: List<String>
    ): Flow<CommodityPlanData> = flow {
        // The whole id list goes into one request and comes back as a single emission.
        emit(
            networkService.getCommodityPlan(
                CommodityPlansRequest(ids)
            ).data
        )
    }

    fun fetchProduct(
        id: String
    ): Flow<Any?> = flow {
        emit(
            networkService.getCommoditySalesInfo(id).data
        )
    }

    fun streamPage(
        pageName: String,
        pageNumber: Int,
        pageSize: Int
    ): Flow<Any?> = flow {
        // Each collection fetches only the page given by pageNumber and pageSize.
        emit(
            networkService.getMarketplaceSalesFlyers(
                pageName,
                pageNumber,
                pageSize
            ).data
        )
    }
}
