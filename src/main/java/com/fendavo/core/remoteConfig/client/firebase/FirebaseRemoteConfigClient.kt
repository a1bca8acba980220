/*
 * Implements RemoteConfigClient on top of Firebase Remote Config. updateRemoteConfigData sets a
 * one-hour minimum fetch interval and the shared defaults. It then races fetchAndActivate against
 * a coroutine timer, and an AtomicBoolean lets whichever finishes first report through onComplete.
 * The getters read the currently active values by key.
 */
package com.fendavo.core.remoteConfig.client.firebase

import android.util.Log
import com.fendavo.core.remoteConfig.client.RemoteConfigClient
import com.fendavo.core.remoteConfig.client.remoteConfigKeyDefaults
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FirebaseRemoteConfigClient : RemoteConfigClient {

    /**
     * Firebase.remoteConfig is the default app's instance, and every call here shares it.
     */
    private val remoteConfig = Firebase.remoteConfig

    override fun updateRemoteConfigData(
        timeoutMs: Long,
        onComplete: (Boolean) -> Unit
    ) {
        try {
            remoteConfig.setConfigSettingsAsync(
                remoteConfigSettings {
                    // Within 3600 seconds of the last fetch, fetchAndActivate serves cached values
                    // instead of contacting the server.
                    minimumFetchIntervalInSeconds = 3600
                },
            )
            remoteConfig.setDefaultsAsync(remoteConfigKeyDefaults)

            // Ensures onComplete fires only once, whether by fetch result or by timeout
            val isCompleted = AtomicBoolean(false)

            // The timer runs on the main dispatcher, so a timeout reports on the main thread.
            val timeoutJob = CoroutineScope(Dispatchers.Main).launch {
                delay(timeoutMs)
                if (isCompleted.compareAndSet(false, true)) {
                    Log.d("DemoLog", "Remote config fetch timed out after ${timeoutMs}ms")
                    onComplete(false)
                }
            }

            // With timeoutMs 2000, a fetch that ends at 1500 ms wins compareAndSet, cancels the
            // timer and reports its result. A fetch that ends at 2500 ms finds the flag already
            // set and reports nothing, though its values are still activated.
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (isCompleted.compareAndSet(false, true)) {
                        val success = task.isSuccessful
                        if (success) {
                            Log.d("DemoLog", "Remote config updated successfully")
                        } else {
                            Log.d("DemoLog", "Remote config update failed: ${task.exception?.message}")
                        }
                        timeoutJob.cancel()
                        onComplete(success)
                    }
                }
        } catch (e: Exception) {
            // A synchronous failure during setup reports false immediately.
            e.printStackTrace()
            onComplete(false)
        }
    }

    override fun getConfigBoolean(key: String): Boolean = remoteConfig[key].asBoolean()

    /**
     * Firebase yields the number as a Long, and toInt keeps only its low 32 bits, so values
     * outside the Int range wrap.
     */
    override fun getConfigInt(key: String): Int = remoteConfig[key].asLong().toInt()

    override fun getConfigString(key: String): String = remoteConfig[key].asString()
}
