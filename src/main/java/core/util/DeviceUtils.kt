/*
 * Reads the device Android ID from secure settings. It returns null when the value is missing,
 * empty or on a fixed rejection list, or when reading throws.
 */
package core.util

import com.moengage.core.internal.logger.Logger
import android.content.Context
import android.provider.Settings

internal fun getAndroidId(context: Context): String? {
    return try {
        Settings.Secure
            .getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            ?.takeIf { android ->
                android.isNotEmpty() &&
                        android != "9774d56d682e549c" &&
                        android != "unknown" &&
                        android != "000000000000000"
            }
    } catch (ex: Exception) {
        // Failures are logged and turned into null, so callers only need to handle null.
        Logger.print(1, ex) { "Core_DeviceUtils getAndroidId()" }
        null
    }
}
