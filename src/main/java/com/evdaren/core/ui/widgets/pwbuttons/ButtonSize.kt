/*
 * Lists the four size steps a button can take, from largest to smallest.
 */
package com.evdaren.core.ui.widgets.pwbuttons

enum class ButtonSize {
    LARGE,
    MEDIUM,
    SMALL,
    TINY
}
