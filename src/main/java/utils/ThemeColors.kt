package utils

import android.content.Context
import android.util.TypedValue

/** The colour that the context's theme gives the attribute [attr]. */
fun getThemeColor(context: Context, attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return value.data
}
