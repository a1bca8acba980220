/*
 * Drops every interaction, so indications such as ripples that observe this source never see any
 * presses.
 */
package com.fendavo.util

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class NoRippleInteractionSource : MutableInteractionSource {

    override val interactions: Flow<Interaction> = emptyFlow()
    override suspend fun emit(interaction: Interaction) {}
    /**
     * Reports success so that callers treat the dropped interaction as delivered.
     */
    override fun tryEmit(interaction: Interaction) = true
}
