/*
 * Applies Firebase Remote Config fetch settings and in-code defaults, then starts a
 * fetch-and-activate, while the getters read typed values from whichever set is currently active.
 * The three async calls are started in order but not awaited, so until activation succeeds the
 * getters see defaults or earlier activated values.
 */
package com.evdaren.core.firebase

import android.util.Log
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.evdaren.core.firebase.remoteConfig.RemoteConfigInterface

class FirebaseRemoteConfigAndroidImp : RemoteConfigInterface {

    private val remoteConfig = Firebase.remoteConfig

    override fun updateRemoteConfigData() {
        try {
            remoteConfig.setConfigSettingsAsync(
                remoteConfigSettings {
                    // 3600 seconds, so a repeat fetch within one hour is served from cached values
                    // instead of the server.
                    minimumFetchIntervalInSeconds = FIREBASE_RC_FETCH_INTERVAL
                },
            )

            remoteConfig.setDefaultsAsync(getRemoteConfigKeyDefaults().toMap())

            // A failed task reaches this listener rather than the catch block, which only sees
            // synchronous exceptions.
            remoteConfig.fetchAndActivate().addOnCompleteListener { isCompleted ->
                if (isCompleted.isSuccessful) {
                    Log.d("FirebaseRemoteConfig", "Remote config updated")
                } else {
                    Log.d("FirebaseRemoteConfig", "Remote config update failed")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getConfigBoolean(key: String): Boolean = remoteConfig[key].asBoolean()

    /**
     * The Long is narrowed with toInt, so values outside the Int range wrap rather than clamp.
     */
    override fun getConfigInt(key: String): Int = remoteConfig[key].asLong().toInt()

    override fun getConfigString(key: String): String = remoteConfig[key].asString()
}
