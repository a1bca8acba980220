package theme

import androidx.compose.ui.graphics.Color

/**
 * The app's colours for Compose screens.
 */
object AppColors {
    /** colorPrimary of res/values/colors.xml. */
    val primary = Color(0xFFFB8C00)
}
