/*
 * Lists six icon styles: three sizes, each plain or circular.
 */
package com.obvovo.ui.utils

enum class PWIconStyle {
    Small, Medium, Large, CircleSmall, CircleMedium, CircleLarge
}
