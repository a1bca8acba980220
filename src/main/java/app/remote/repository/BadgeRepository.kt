package app.remote.repository

import app.network.ApiService
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Each flow is cold: the request runs on every collect and emits the response's data; errors
 * reach the collector.
 */
class BadgeRepository(private val networkService: ApiService) {

    fun getMyBadgesFlow() = flow {
        emit(networkService.getMyBadges())
    }.map { it.data }

    fun fetchBadgeList() = flow {
        emit(networkService.getAllBadges())
    }.map { it.data }

    fun getUserBadgesFlow(userId: String) = flow {
        emit(networkService.getUserBadges(userId))
    }.map { it.data }

    fun getMyStars() = flow {
        emit(networkService.getMyStars())
    }.map { it.data }

    fun getStars() = flow {
        emit(networkService.getStarsSummary())
    }.map { it.data }
}
