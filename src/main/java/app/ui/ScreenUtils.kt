package app.ui

import android.content.res.Resources

/**
 * Reads the width in pixels from the system Resources, so no Context is needed.
 */
object ScreenUtils {
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
