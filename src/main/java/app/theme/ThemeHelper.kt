package app.theme

import app.prefs.UserPreferences
import com.fendavo.R

/** The theme the user chose (light unless dark was stored), as a style for activities and a name for web pages. */
class ThemeHelper(private val userPreferences: UserPreferences) {

    fun currentTheme(): String = userPreferences.userSelectedTheme ?: THEME_LIGHT

    fun themeResId(): Int =
        if (currentTheme() == THEME_DARK) R.style.AppTheme_AppDarkTheme else R.style.AppTheme_AppLightTheme

    companion object {
        const val THEME_LIGHT = "light"
        const val THEME_DARK = "dark"
    }
}
