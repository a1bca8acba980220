package com.fendavo.feature.profile.presentation.landing

import androidx.compose.ui.graphics.Color
import org.jetbrains.compose.resources.DrawableResource

/**
 * File-private: one rating's label, color, and its unfilled and filled icons.
 */
private data class Option(

    val ratingText: String,
    val ratingColor: Color,
    val unfilledDrawableResource: DrawableResource,
    val filledDrawableResource: DrawableResource,
)
