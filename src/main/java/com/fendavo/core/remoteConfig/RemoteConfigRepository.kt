/*
 * Reads typed values through a RemoteConfigClient and turns the slot batch setting into a list.
 * getValue picks the client getter from the key's sealed subclass and casts the result to T.
 * getSlotBatchCategories chooses the prod or staging key from BuildKonfig.ENV and decodes that
 * key's JSON. updateRemoteConfigData only forwards to the client.
 */
package com.fendavo.core.remoteConfig

import com.fendavo.BuildKonfig
import com.fendavo.core.remoteConfig.client.RemoteConfigClient
import com.evdaren.core.utils.JSON
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

class RemoteConfigRepository(
    private val remoteConfigClient: RemoteConfigClient,
) {
    fun updateRemoteConfigData(
        timeoutMs: Long = 2000L,
        onComplete: (Boolean) -> Unit = {}
    ) {
        // An exception thrown here by the client is printed and swallowed, and this method does
        // not call onComplete itself in that case.
        try {
            remoteConfigClient.updateRemoteConfigData(timeoutMs, onComplete)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * The when must be exhaustive over the sealed hierarchy, and JsonKeys is matched by its single
     * object, so a new JsonKeys object needs its own branch. The unchecked cast to T holds because
     * each branch's getter returns the type that its subclass declares.
     */
    fun <T> getValue(configKey: RemoteConfigKeys<T>): T {
        return when (configKey) {
            is RemoteConfigKeys.IntKeys -> {
                remoteConfigClient.getConfigInt(configKey.key)
            }

            is RemoteConfigKeys.StringKeys -> {
                remoteConfigClient.getConfigString(configKey.key)
            }

            RemoteConfigKeys.JsonKeys.PRIRADOR_CONFIG -> {
                remoteConfigClient.getConfigString(configKey.key)
            }
        } as T
    }

    fun getSlotBatchCategories(): List<String> {
        val slotBatchCategory =
            if (BuildKonfig.ENV == "prod") {
                getValue(RemoteConfigKeys.StringKeys.SLOT_BATCH_CATEGORIES_KEY)
            } else {
                getValue(RemoteConfigKeys.StringKeys.SLOT_BATCH_CATEGORIES_STAGING_KEY)
            }
        return try {
            // The text must be a JSON array of strings or null: ["a","b"] gives a two-item list,
            // and null gives an empty list.
            JSON.decodeFromString(ListSerializer(String.serializer()).nullable, slotBatchCategory) ?: emptyList()
        } catch (e: SerializationException) {
            e.printStackTrace()
            emptyList()
        }
    }
}
