/*
 * Enumerates four button sizes, ordered from LARGE down to TINY.
 */
package com.obvovo.ui.buttons

enum class ButtonSize {
    LARGE, MEDIUM, SMALL, TINY
}
