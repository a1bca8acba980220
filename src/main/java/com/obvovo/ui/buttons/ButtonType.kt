/*
 * Enumerates six button type constants, from PRIMARY through DARK.
 */
package com.obvovo.ui.buttons

enum class ButtonType { PRIMARY, SECONDARY, TERTIARY, LOWFOCUS, SUCCESS, DARK}
