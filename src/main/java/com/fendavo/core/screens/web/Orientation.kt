/*
 * The two values ChangeOrientation can set as the screen orientation.
 */
package com.fendavo.core.screens.web

enum class Orientation {
    PORTRAIT,
    LANDSCAPE,
}
