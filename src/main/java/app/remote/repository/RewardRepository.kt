package app.remote.repository

import app.network.ApiService
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Each flow is cold: the request runs on every collect and emits the response's data; errors
 * reach the collector.
 */
class RewardRepository(private val networkService: ApiService) {

    fun getRewardHome(page: Int, limit: Int) = flow {
        emit(networkService.getMarketplaceRewards(page, limit))
    }.map { it.data }

    fun getRewards(page: Int, limit: Int) = getRewardHome(page, limit)

    fun getPathwayCoinInfo(pathwayCode: String) = flow {
        emit(networkService.getPathwayCoinInfo(pathwayCode))
    }.map { it.data }

    fun getCoinInfo(pathwayCode: String) = getPathwayCoinInfo(pathwayCode)

    fun getTransactionHistory(page: Int, count: Int) = flow {
        emit(networkService.getTransactionHistory(page, count))
    }.map { it.data }

    fun fetchCommodityDetails(commodityId: String) = flow {
        emit(networkService.getCommodityDetails(commodityId))
    }.map { it.data }
}
