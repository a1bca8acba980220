/*
 * Stores two per-app settings in SharedStorage, each under a key made by appending the app id to a
 * fixed prefix that a getter and its setter must share. The preference state is saved as its enum
 * name and read back with valueOf. The encryption state is saved as its enum ordinal and read back
 * by indexing values().
 */
package app.preferences3

import android.content.Context
import app.storage.SharedStorage

class StatePreferences {
    /**
     * Returns null when nothing is stored for this app id. valueOf throws if the stored name no
     * longer matches any constant.
     */
    fun getPrefState(context: Context, appId: String): PrefState? {
        return SharedStorage.getStorage(context)
                .getString("core_moengage_pref_state" + appId, null)?.run { PrefState.valueOf(this) }
    }

    /**
     * An absent key falls back to NON_ENCRYPTED's ordinal. Reordering or removing constants
     * changes what the stored ints mean, and an out-of-range ordinal makes the values() lookup
     * throw.
     */
    fun getStorageEncryptionState(context: Context, appId: String): StorageEncryptionState {
        val ordinal = SharedStorage.getStorage(context)
            .getInt("is_storage_encryption_enabled" + appId, StorageEncryptionState.NON_ENCRYPTED.ordinal)
        return StorageEncryptionState.values()[ordinal]
    }

    fun setPrefState(context: Context, appId: String, prefState: PrefState) {
        val key = "core_moengage_pref_state" + appId
        SharedStorage.getStorage(context).putString(key, prefState.name)
    }

    fun setStorageEncryptionState(
        context: Context,
        appId: String,
        storageEncryptionState: StorageEncryptionState
    ) {
        val key = "is_storage_encryption_enabled" + appId
        SharedStorage.getStorage(context).putInt(key, storageEncryptionState.ordinal)
    }
}
