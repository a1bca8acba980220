/*
 * Wraps one SharedPreferences instance as the SDK's key-value store. It prefers an encrypted store
 * and falls back to a plain private file with the same name. The constructor chooses the store
 * once, and every getter and setter then goes through it. Writes use apply, so they reach disk
 * asynchronously but later reads see them at once.
 */
package com.prirador.v2.android.sdk.utils

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class PriradorSecurePreferencesHelper(context: Context) {

    private var priradorSharedPreferences: SharedPreferences

    /**
     * Tries the encrypted store first. If that fails, it deletes the file and retries once; if
     * that also fails, it uses unencrypted storage. Every path assigns the field, which the
     * non-initialised var requires.
     */
    init {
        var sharedPref: SharedPreferences
        try {
            sharedPref = createEncryptedSharedPref(context)
            priradorSharedPreferences = sharedPref
            Logger.log("encrypted shared preference initialised")
        } catch (e: Exception) {
            try {
                // Deleting the file makes the retry start empty, so every value saved earlier is
                // lost.
                context.deleteSharedPreferences(Constants.SHARED_PREFS_NAME)
                sharedPref = createEncryptedSharedPref(context)
                priradorSharedPreferences = sharedPref
                Logger.log("encrypted shared preference initialised")
            } catch (e: Exception) {
                // Values written through this fallback are stored unencrypted but are read and
                // written through the same methods.
                priradorSharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE)
                Logger.log("shared preference initialised")
            }
        }
    }

    /**
     * AES256_SIV encrypts key names deterministically, so lookups by the same key name still
     * match; values use AES256_GCM, and so does the master key.
     */
    private fun createEncryptedSharedPref(context: Context): SharedPreferences {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        return EncryptedSharedPreferences.create(
            context,
            Constants.SHARED_PREFS_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun saveString(key: String, value: String) {
        val sharedPreferences = priradorSharedPreferences
        val editor = sharedPreferences.edit()
        editor.putString(key, value).apply()
    }

    /**
     * Returns defaultValue, which is null unless given, when the key is absent.
     */
    fun getString(key: String, defaultValue: String? = null): String? {
        return priradorSharedPreferences.getString(key, defaultValue)
    }

    fun removeString(key: String) {
        priradorSharedPreferences.edit().remove(key).apply()
    }

    /**
     * Removes every key in this store, not only those named in Constants.
     */
    fun clear() {
        priradorSharedPreferences.edit().clear().apply()
    }

    fun contains(key: String) : Boolean {
        return priradorSharedPreferences.contains(key)
    }

    fun saveInt(key: String, value: Int) {
        val sharedPreferences = priradorSharedPreferences
        val editor = sharedPreferences.edit()
        editor.putInt(key, value).apply()
    }

    /**
     * A missing key returns -1 unless another default is passed, so a stored -1 and an absent key
     * look the same; contains tells them apart.
     */
    fun getInt(key: String, defaultValue: Int = -1): Int {
        return priradorSharedPreferences.getInt(key, defaultValue)
    }
}
