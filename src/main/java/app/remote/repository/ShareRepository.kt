package app.remote.repository

import app.network.ApiService
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The flow is cold: the request runs on every collect and emits the response's data; errors
 * reach the collector.
 */
class ShareRepository(private val networkService: ApiService) {

    fun fetchShareMedia(category: String, res: String, mediaCategory: String = "TEXT_IMAGE") = flow {
        emit(networkService.getShareMedia(category, res, mediaCategory))
    }.map { it.data }
}
