package com.fendavo.feature.home.ui

import androidx.compose.ui.graphics.Color
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi

/**
 * Pairs a rating label and colour with its unfilled and filled drawables.
 */
@OptIn(ExperimentalResourceApi::class)
internal data class Option(
    val ratingText: String,
    val ratingColor: Color,
    val unfilledDrawableResource: DrawableResource,
    val filledDrawableResource: DrawableResource,
)
