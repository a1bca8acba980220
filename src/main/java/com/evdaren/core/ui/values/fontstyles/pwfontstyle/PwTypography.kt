/*
 * Groups five text styles, from h1 to caption, shared across the UI.
 */
package com.evdaren.core.ui.values.fontstyles.pwfontstyle

import androidx.compose.ui.text.TextStyle

data class PwTypography(
    val h1: TextStyle,
    val subtitle: TextStyle,
    val body: TextStyle,
    val button: TextStyle,
    val caption: TextStyle
)
