/*
 * Declares the typed value lookups and the refresh call that RemoteConfigRepository delegates to.
 */
package com.evdaren.core.firebase.remoteConfig

interface RemoteConfigInterface {

    fun getConfigString(key: String): String

    fun getConfigBoolean(key: String): Boolean

    fun getConfigInt(key: String): Int

    fun updateRemoteConfigData()

}
