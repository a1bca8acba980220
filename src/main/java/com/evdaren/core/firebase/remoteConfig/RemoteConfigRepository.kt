/*
 * Holds a RemoteConfigInterface injected at runtime and routes typed reads by the sealed subtype
 * of the key. setRemoteConfigInterface must run before getValue, because reading an unset lateinit
 * field throws.
 */
package com.evdaren.core.firebase.remoteConfig

class RemoteConfigRepository {

    private lateinit var remoteConfigInterface: RemoteConfigInterface

    fun updateRemoteConfigData() {
        // Any Exception, including the one from an unset interface, is printed and swallowed, so
        // callers get no failure signal.
        try {
            remoteConfigInterface.updateRemoteConfigData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each cast matches T because each subgroup fixes T; for example, StringKey is a
     * RemoteConfigKey<String>.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(configKey: RemoteConfigKey<T>): T {
        return when (configKey) {
            is RemoteConfigKey.StringKey -> remoteConfigInterface.getConfigString(configKey.key) as T
            is RemoteConfigKey.BooleanKey -> remoteConfigInterface.getConfigBoolean(configKey.key) as T
            is RemoteConfigKey.IntKey -> remoteConfigInterface.getConfigInt(configKey.key) as T
        }
    }

    fun setRemoteConfigInterface(remoteConfigInterface: RemoteConfigInterface) {
        this.remoteConfigInterface = remoteConfigInterface
    }

}
