/*
 * Enumerates the app's themes; PWTHEME is currently the only value.
 */
package com.evdaren.core.ui.theme

enum class AppTheme {
    PWTHEME
}
