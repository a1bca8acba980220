/*
 * Gives access to encrypted SharedPreferences and module info through an optional handler. The
 * handler is created once, when the object is first used, and stays null if it can't be loaded;
 * both accessors then fall back to null or an empty list.
 */
package app.storage.encrypted

import android.content.Context
import android.content.SharedPreferences
import com.moengage.core.internal.storage.encrypted.EncryptedStorageHandler
import com.moengage.core.internal.logger.Logger as SdkLogger
import com.moengage.core.internal.model.IntegratedModule
import com.moengage.core.internal.model.StorageConfig

object EncryptedStorageManager {
    private var handler: EncryptedStorageHandler? = null

    init {
        loadHandler()
    }

    // The encrypted storage module is optional, so it is looked up by reflection
    private fun loadHandler() {
        try {
            val cls = Class.forName("com.moengage.core.storage.encrypted.internal.EncryptedStorageHandlerImpl")
            handler = cls.newInstance() as EncryptedStorageHandler
        } catch (t: Throwable) {
            SdkLogger.print(3) { "Core_EncryptedStorageManager loadHandler() : Encrypted Storage module not found." }
        }
    }

    fun getEncryptedPreferences(context: Context, instanceMeta: StorageConfig): SharedPreferences? {
        return handler?.getEncryptedSharedPreference(context, instanceMeta)
    }

    fun getModuleInfo() : List<IntegratedModule>{
        return handler?.getModuleInfo() ?: emptyList()
    }
}
