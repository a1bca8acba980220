/*
 * Wraps the private preferences file named shared_storage in a Storage object. Its getters fall
 * back to the given default, and its setters write in the background.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Reads and writes single values in the SDK's own shared preferences file.
 */
object SharedStorage {
    fun getStorage(context: Context): Storage =
        Storage(context.getSharedPreferences("shared_storage", Context.MODE_PRIVATE))

    class Storage(private val prefs: SharedPreferences) {
        fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

        fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

        // apply updates the in-memory value at once and writes to disk asynchronously, so a read
        // right after sees the new value, but a disk failure is not reported.
        fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

        fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    }
}
