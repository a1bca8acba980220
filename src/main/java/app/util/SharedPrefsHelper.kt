package app.util

import android.content.Context

/**
 * Writes single values into the app's default shared preferences file.
 */
object SharedPrefsHelper {
    fun putString(context: Context, key: String, value: String) {
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            .edit().putString(key, value).apply()
    }
}
