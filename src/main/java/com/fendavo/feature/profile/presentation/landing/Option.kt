package com.fendavo.feature.profile.presentation.landing

import androidx.compose.ui.graphics.Color
import org.jetbrains.compose.resources.DrawableResource

/**
 * Internal to the module: one rating's label, color, and its unfilled and filled icons.
 */
internal data class Option(

    val ratingText: String,
    val ratingColor: Color,
    val unfilledDrawableResource: DrawableResource,
    val filledDrawableResource: DrawableResource,
)
