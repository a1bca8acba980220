package com.obvovo.ui.theme

/**
 * Overrides nothing, so every dimension keeps its PwDimension value.
 */
object Sw600Dimens : PwDimension()
