/*
 * Lists theme choices, each carrying a string value; CURIOUSJRTHEME is the default.
 */
package com.obvovo.resolver.theme

enum class CustomThemeType(val value: String) {
    CURIOUSJRTHEME("curious_jr_theme"),
}
