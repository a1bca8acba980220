/*
 * Wraps ApiService calls in cold flows that run their single network request only when collected,
 * and emit one value. Most of them unwrap the response's data field; two emit the whole response.
 */
package app.remote.repository

import app.network.ApiService
import com.fendavo.data.remote.request.FollowUnfollowUserRequest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ProfileRepository(private val networkService: ApiService) {

    /**
     * Exceptions thrown by followUser reach the collector, since nothing here catches them.
     */
    fun follow(userId: String,) = flow {
        emit(networkService.followUser(FollowUnfollowUserRequest(userId)))
    }.map { it.data }

    /**
     * Emits the full response without unwrapping data.
     */
    fun getFriends() = flow {
        emit(networkService.getAllPurchasedBatches())
    }

    fun getAllFrames() = flow {
        emit(networkService.getAllFrames())
    }.map { it.data }

    fun getPrivateProfile() = flow {
        emit(networkService.getMyProfile())
    }.map { it.data }

    fun getPublicProfile(
        userId: String
    ) = flow {
        emit(networkService.getPublicProfile(userId))
    }.map { it.data }

    fun fetchFollowRequests() = flow {
        emit(networkService.getSelfUserProfile())
    }

    /**
     * Builds the same request type as follow, so the two differ only in the endpoint called.
     */
    fun unfollow(userId: String) = flow {
        emit(networkService.unfollowUser(FollowUnfollowUserRequest(userId)))
    }.map { it.data }

}
