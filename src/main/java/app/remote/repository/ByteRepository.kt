/*
 * Wraps two network calls in cold flows that run the request only when collected and emit just the
 * response's data field.
 */
package app.remote.repository

import app.network.ApiService
import com.fendavo.data.remote.request.ByteActivityRequest
import com.fendavo.data.remote.response.ByteActivityData
import com.fendavo.data.remote.response.ByteData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ByteRepository(private val networkService: ApiService) {

    /**
     * Each collection repeats the request, and any thrown error reaches the collector uncaught.
     */
    fun fetchBytes(id: Int): Flow<ByteData> = flow { emit(networkService.getBytes(id)) }.map { it.data }

    /**
     * Follows the same pattern, sending the activity request and unwrapping its result.
     */
    fun fetchActivity(request: ByteActivityRequest): Flow<ByteActivityData> = flow { emit(networkService.updateByteActivity(request)) }.map { it.data }
}
