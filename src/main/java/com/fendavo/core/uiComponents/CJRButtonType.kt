/*
 * Picks which visual style CJRButton and its default colors use.
 */
package com.fendavo.core.uiComponents

enum class CJRButtonType {
    Filled,
    Outlined
}
