/*
 * Small UI helpers that parse a color string onto a TextView and convert between dp and pixels
 * using the system display density.
 */
package app.ui

import android.content.res.Resources
import android.graphics.Color
import android.widget.TextView

object ColorUtils {
    fun applyTextColor(textView: TextView, color: String) {
        textView.setTextColor(Color.parseColor(color))
    }

    fun dpToPx(dp: Float): Float {
        return dp * Resources.getSystem().displayMetrics.density
    }

    @Suppress("unused")
    fun pxToDp(px: Float): Float {
        // densityDpi divided by 160 reverses dpToPx; at 480 dpi the divisor is 3, so 30 px becomes
        // 10 dp.
        return px / (Resources.getSystem().displayMetrics.densityDpi / 160f)
    }
}
