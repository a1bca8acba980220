/*
 * Two ways of describing corners: a rounded shape or a radius.
 */
package com.obvovo.ui.widget

enum class CornerType {
    ROUNDED_CORNER_SHAPE, CORNER_RADIUS
}
