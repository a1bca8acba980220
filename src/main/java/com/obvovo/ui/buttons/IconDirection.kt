/*
 * Offers two values, Start and End, with no attached data.
 */
package com.obvovo.ui.buttons

enum class IconDirection {
    Start,
    End
}
