/*
 * Gets a cellular network with internet capability, waiting up to five seconds, binds the process
 * to it, sends the request through sekuraApi and parses the reply. The finally block removes the
 * binding and unregisters the callback whether the request succeeds or throws. cellularCallback
 * carries the registered callback from the request step to that cleanup.
 */
package com.prirador.v2.android.sdk.network.cellular

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import com.prirador.v2.android.sdk.network.api.SekuraAPI
import com.prirador.v2.android.sdk.utils.ApiResponse
import com.prirador.v2.android.sdk.utils.parseResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

/**
 * Opens a URL over mobile data even while Wi-Fi is the default network: the process is bound to
 * the cellular network for the one request. Open so it can be subclassed.
 */
internal open class PriradorCellularNetworkImpl(
    private val context: Context,
    private val sekuraApi: SekuraAPI,
) : PriradorCellularNetwork {

    /**
     * Fetched from the context on every access, not cached.
     */
    private val connectivityManager: ConnectivityManager
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Written in onAvailable on the system's callback thread and read during cleanup.
     */
    @Volatile
    private var cellularCallback: ConnectivityManager.NetworkCallback? = null

    override suspend fun openWithDataCellular(url: Uri): ApiResponse<String> {
        // A timeout yields an error response rather than an exception.
        val network = requestCellularNetwork()
            ?: return ApiResponse.Error(JSONObject().apply {
                put("cause", "sdk_error")
                put("brief", "No cellular network available.")
            })
        connectivityManager.bindProcessToNetwork(network)
        return try {
            sekuraApi.makeSNARequest(url.toString()).parseResponse()
        } finally {
            // Null returns the process to the default network.
            connectivityManager.bindProcessToNetwork(null)
            cellularCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
            cellularCallback = null
        }
    }

    /**
     * True when any known network has cellular transport, even if that network lacks internet
     * access.
     */
    override fun isCellularDataEnabled(): Boolean =
        connectivityManager.allNetworks.any {
            connectivityManager.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
        }

    /** The cellular network, or null when none comes up within five seconds. */
    private suspend fun requestCellularNetwork(): Network? = withTimeoutOrNull(5000) {
        // On timeout, cancellation unregisters the callback; on success it stays registered until
        // openWithDataCellular's finally block.
        suspendCancellableCoroutine { cont ->
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // Prevents resuming twice when onAvailable fires again or after cancellation.
                    if (cont.isActive) {
                        cellularCallback = this
                        cont.resume(network)
                    }
                }
            }
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()
            connectivityManager.requestNetwork(request, callback)
            cont.invokeOnCancellation { connectivityManager.unregisterNetworkCallback(callback) }
        }
    }
}
