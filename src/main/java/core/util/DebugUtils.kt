package core.util

import android.content.Context
import android.content.pm.ApplicationInfo

/** Whether this build of the app is debuggable. */
object DebugUtils {
    fun isDebug(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}

fun Context.isDebug(): Boolean = DebugUtils.isDebug(this)
