package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object ThemeLocal {
    /**
     * Readers with no provider above them get the shared TextStyles instance rather than an error.
     */
    private val compositionLocal: ProvidableCompositionLocal<TextStyles> = compositionLocalOf {
        TextStyles.Companion.instance  // Default value used when none is provided
    }

    /** The TextStyles provided above the caller, or the shared instance. */
    val current: TextStyles
        @Composable get() = compositionLocal.current

    // Public method to get the compositionLocal
    fun getCompositionLocal(): ProvidableCompositionLocal<TextStyles> {
        return compositionLocal
    }
}
