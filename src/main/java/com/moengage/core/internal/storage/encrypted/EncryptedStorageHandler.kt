package com.moengage.core.internal.storage.encrypted

import com.moengage.core.internal.model.IntegratedModule
import com.moengage.core.internal.model.StorageConfig
import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.Keep
import com.moengage.core.internal.compliance.ModuleHandler

@Keep
internal interface EncryptedStorageHandler : ModuleHandler {

    /**
     * Method gets the {@link SharedPreferences} object containing all encrypted and decrypted
     * values.
     * @param context The current context.
     * @param storageConfig The storage configurations.
     * @return {@link SharedPreferences} object
     */
    fun getEncryptedSharedPreference(
        context: Context,
        storageConfig: StorageConfig
    ): SharedPreferences

    /**
     * Get the module information, needs to be overridden by the implementation
     * and return the correct value
     */
    override fun getModuleInfo(): List<IntegratedModule>
}
