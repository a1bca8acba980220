/*
 * Lists the four emphasis levels a button can be styled with.
 */
package com.evdaren.core.ui.widgets.pwbuttons

enum class ButtonType {

    PRIMARY,

    SECONDARY,

    TERTIARY,

    LOWFOCUS
}
