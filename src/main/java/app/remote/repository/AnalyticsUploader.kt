/*
 * Sends an analytics request through ApiService and exposes only the reply's message as a cold
 * Flow, so the request runs once for each collection.
 */
package app.remote.repository

import app.network.ApiService
import com.fendavo.data.remote.request.AnalyticsRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class AnalyticsUploader(
    private val networkService: ApiService
) {
    fun uploadRequest(
        request: AnalyticsRequest
    ): Flow<String> = flow {
        val response = networkService.sendAnalytics(request)
        emit(response)
    }.map { response ->
        response.message
    }
}
