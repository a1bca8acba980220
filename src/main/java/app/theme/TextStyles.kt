/*
 * Builds a new Compose TextStyle on each call. The many names map onto six distinct styles: an
 * 18sp bold black title, a 14sp dark-grey body, a medium label, a 12sp caption, a bold red warning
 * and plain black warning points.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The text styles the account screens read through ThemeLocal.
 */
class TextStyles {
    fun title() = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color.Black)
    /**
     * This and the next two names are aliases of title, so changing title changes all four.
     */
    fun titleStyle() = title()
    fun headingStyle() = title()
    fun permanentStyle() = title()
    fun body() = TextStyle(fontSize = 14.sp, color = Color.DarkGray)
    /**
     * Alias of body, as are the next three names.
     */
    fun bodyStyle() = body()
    fun bodyTextStyle() = body()
    fun textStyle() = body()
    fun noteStyle() = body()
    fun labelStyle() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, color = Color.Black)
    fun caption() = TextStyle(fontSize = 12.sp, color = Color.DarkGray)
    fun warningStyle() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, color = Color(0xFFB00020))
    fun warningPointsStyle() = TextStyle(fontSize = 14.sp, color = Color.Black)

    companion object {
        // One shared instance; it holds no state, since every call returns a new immutable
        // TextStyle.
        val instance = TextStyles()
    }
}
