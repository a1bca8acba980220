/*
 * Builds Compose font families for the app's regular and bold Noto Sans faces, each from a single
 * font resource when a composable calls it.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.fendavo.AppResources

object AppFonts {

    @Composable
    fun regularFontFamily() = FontFamily(
        Font(
            resId = AppResources.font.noto_sans_regular,
        ),
    )

    @Composable
    fun boldFontFamily() = FontFamily(
        Font(
            resId = com.fendavo.AppResources.font.noto_sans_bold,
        )
    )
}
