package com.fendavo.feature.home.ui

import androidx.compose.ui.graphics.Color
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi

/**
 * Pairs a rating label and colour with its unfilled and filled drawables.
 */
@OptIn(ExperimentalResourceApi::class)
internal data class Option(
    val text: String,
    val backgroundColor: Color,
    val imageRes: DrawableResource,
    val rateRes: DrawableResource,
)
