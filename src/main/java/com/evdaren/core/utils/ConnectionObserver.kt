/*
 * Turns Android connectivity callbacks into a StateFlow<Boolean> that says whether the active
 * network has Wi-Fi or cellular transport. startObserving registers a NetworkCallback inside a
 * callbackFlow and shares it eagerly in the given scope, seeded with a direct check. stopObserving
 * cancels the pending re-check and unregisters the callback, and it runs when the flow closes.
 */
package com.evdaren.core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.RequiresApi
import com.evdaren.core.di.DispatcherType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class ConnectionObserver : KoinComponent {
    private val ioScope: CoroutineScope by inject(named(DispatcherType.IO))
    private val context by inject<Context>()

    private var callbacks: ConnectivityManager.NetworkCallback? = null
    val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Holds the single shared CountDownTimer object, so starting another timer anywhere in the app
     * cancels this re-check.
     */
    var timer: CountDownTimer? = null

    @RequiresApi(Build.VERSION_CODES.M)
    fun startObserving(scope: CoroutineScope): StateFlow<Boolean> {
        return callbackFlow {
            callbacks = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    trySend(true)
                }

                // With time 1000 and interval 1000, the loop ticks at 1000 and 0, so the re-check
                // runs about two seconds after the loss.
                override fun onLost(network: Network) {
                    super.onLost(network)
                    // Re-check the actual connectivity once the timer has finished
                    timer = CountDownTimer.startTimer(1000, 1000, onFinish = {
                        trySend(isInternetAvailable(cm))
                    }, onTick = {})
                }

                override fun onUnavailable() {
                    super.onUnavailable()
                    trySend(false)
                }
            }
            val networkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()

            cm.registerNetworkCallback(networkRequest, callbacks!!)
            // Suspends until the shared flow's scope is cancelled, then unregisters the callback.
            awaitClose { stopObserving() }
        }.stateIn(
            scope,
            SharingStarted.Eagerly,
            isInternetAvailable(cm)
        )
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun isInternetAvailable(connectivityManager: ConnectivityManager): Boolean {
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities: NetworkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        // Only Wi-Fi or cellular transport counts, so an active network with other transports
        // gives false.
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    fun stopObserving() {
        try {
            timer?.cancel()
            callbacks?.let { cm.unregisterNetworkCallback(it) }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun isConnected(): Boolean {
        return isInternetAvailable(cm)
    }
}
