/*
 * Contract for a remote config backend: refresh values with a timeout and a completion callback,
 * then read values by parameter name.
 */
package com.fendavo.core.remoteConfig.client

interface RemoteConfigClient {

    fun updateRemoteConfigData(
        timeoutMs: Long = 2000L,
        onComplete: (Boolean) -> Unit = {}
    )

    fun getConfigBoolean(key: String): Boolean

    fun getConfigInt(key: String): Int

    fun getConfigString(key: String): String
}

/**
 * This map is empty, so no in-app defaults are registered for any key.
 */
val remoteConfigKeyDefaults = mapOf<String, Any>()
