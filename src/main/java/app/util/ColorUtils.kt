package app.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.CheckResult
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * Resolves a theme color based on the current theme attribute.
 *
 * @param context Context to access the theme.
 * @param themeAttrId The theme attribute ID of the color.
 * @return The resolved color integer.
 *
 * @throws Resources.NotFoundException if the resource is not found
 */
@ColorInt
fun resolveThemeColor(context: Context, @AttrRes themeAttrId: Int): Int {
    val typedValue = TypedValue()
    // The raw resource id is read. It is 0 when the attribute holds a literal color instead of a
    // reference, and getColor then fails.
    context.theme.resolveAttribute(themeAttrId, typedValue, true)
    val colorResId = typedValue.resourceId
    return try {
        ContextCompat.getColor(context, colorResId)
    } catch (e: Resources.NotFoundException) {
        // Any lookup failure is rethrown as NotFoundException with a fixed message, dropping the
        // original one.
        throw Resources.NotFoundException("Color not found")
    }
}

/**
 * Darkens a color by a given factor.
 *
 * @param color The color integer to darken.
 * @param factor The factor by which to darken the color (0.0 to 1.0).
 * @return The darkened color integer.
 */
@ColorInt
fun darkenColor(@ColorInt color: Int, factor: Double): Int {
    val red = Color.red(color)
    val green = Color.green(color)
    val blue = Color.blue(color)

    val newRed = darkenChannel(red, factor)
    val newGreen = darkenChannel(green, factor)
    val newBlue = darkenChannel(blue, factor)

    // Alpha is kept unchanged. Only the RGB channels are scaled.
    return Color.argb(Color.alpha(color), newRed, newGreen, newBlue)
}

/**
 * Darkens a single color channel by a given factor.
 *
 * @param channel The color channel value (0 to 255).
 * @param factor The factor by which to darken the channel (0.0 to 1.0).
 * @return The darkened channel value.
 */
@CheckResult
private fun darkenChannel(channel: Int, factor: Double): Int {
    // Scales by (1 - factor) and truncates: 200 with factor 0.25 gives 150. A factor above 1
    // clamps the channel to 0.
    return maxOf(0.0, channel - channel * factor).toInt()
}

/**
 * Lightens a color by a given factor.
 *
 * @param color The color integer to lighten.
 * @param factor The factor by which to lighten the color (0.0 to 1.0).
 * @return The lightened color integer.
 */
@ColorInt
fun lightenColor(@ColorInt color: Int, factor: Double): Int {
    val red = Color.red(color)
    val green = Color.green(color)
    val blue = Color.blue(color)

    val newRed = lightenChannel(red, factor)
    val newGreen = lightenChannel(green, factor)
    val newBlue = lightenChannel(blue, factor)

    return Color.argb(Color.alpha(color), newRed, newGreen, newBlue)
}

/**
 * Lightens a single color channel by a given factor.
 *
 * @param channel The color channel value (0 to 255).
 * @param factor The factor by which to lighten the channel (0.0 to 1.0).
 * @return The lightened channel value.
 */
@CheckResult
private fun lightenChannel(channel: Int, factor: Double): Int {
    // Proportional to the channel value, so a 0 channel stays 0 and black never lightens. 200 with
    // factor 0.5 gives 300, which is capped at 255.
    return minOf(255.0, channel + channel * factor).toInt()
}

/**
 * Parses a color string such as "#RRGGBB"; a string that is not a color gives [defaultColor].
 */
@ColorInt
fun parseColorOr(color: String, @ColorInt defaultColor: Int = Color.TRANSPARENT): Int =
    try {
        Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        defaultColor
    } catch (e: IndexOutOfBoundsException) {
        defaultColor
    }
