/*
 * Bundles an optional text color and modifier, both null when omitted.
 */
package com.fendavo.widgets

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

data class TextSpec(
	val textColor: Color? = null,
	val modifier: Modifier? = null,
)
