package com.prirador.v2.android.sdk.network.api

import com.prirador.v2.android.sdk.utils.Logger
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.Response

// Interceptor that ensures only the latest call for a specific endpoint is executed
// and cancels any previous requests to the same endpoint.
internal class CancellableCallInterceptor : Interceptor {

    // Thread-safe map to store active call IDs (key: endpoint URL, value: Call object)
    private val callIds = ConcurrentHashMap<String, Call>()

    // Cancels any ongoing call for the given endpoint
    private fun cancelCall(endpoint: String) {
        // Retrieve the existing call for the endpoint, if any
        val prevCall = callIds[endpoint]
        // The cancelled call's pending proceed then fails with IOException, which its own
        // intercept turns into OldRequestCancellationException.
        prevCall?.let { call ->
            // Cancel the previous call to ensure only the latest request proceeds
            call.cancel()
            // Log cancellation for debugging purposes
            Logger.log("Cancelling request for endpoint: $endpoint")
            // Remove the canceled call from the map
            callIds.remove(endpoint)
        }
    }

    // Intercepts the request, manages call cancellation, and processes the response
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Get the original request for the API call
        val originalRequest = chain.request()
        // Extract the endpoint URL as the unique identifier for the call
        val endPoint = originalRequest.url.toString()
        // Cancel any existing call for this endpoint
        cancelCall(endPoint)
        // Get the Call object associated with this request
        val call = chain.call()
        // Store the call in the map with the endpoint as the key
        callIds[endPoint] = call
        return try {
            // Proceed with the API call
            val response = chain.proceed(originalRequest)
            // Verify that this call is still the latest for the endpoint
            if (callIds[endPoint] != call) {
                // Close the response to free resources if this call is outdated
                response.close()
                // Throw custom exception to indicate cancelled request
                throw OldRequestCancellationException()
            }
            response
        } catch (e: IOException) {
            // Check if the call was canceled (e.g., due to a newer request)
            if (call.isCanceled()) {
                throw OldRequestCancellationException()
            }
            throw e
        } finally {
            // Clean up by removing the call from the map if it hasn't been removed already
            // This ensures no memory leaks for defunct calls
            if (callIds[endPoint] == call) {
                callIds.remove(endPoint, call)
            }
        }
    }
}
