/*
 * Fetches a named page's features through ApiService each time the returned Flow is collected,
 * emitting only the response's data field.
 */
package app.remote.repository

import app.network.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class PageFetcher(
    private val networkService: ApiService
) {
    fun fetchPage(pageName: String): Flow<Any?> = flow {
        val response = networkService.getPageFeatures(pageName)
        emit(response)
    }.map { response ->
        response.data
    }
}
