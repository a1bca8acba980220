/*
 * Pairs one Option with a drawable resource used as its icon.
 */
package com.fendavo.feature.detailbatch.presentation

import org.jetbrains.compose.resources.DrawableResource

data class Options(
    val option: Option,
    val icon: DrawableResource
)
