package com.fendavo.feature.profile.presentation.landing

import androidx.compose.runtime.State
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder

// Resolves the current injection parameters, falling back to an empty holder.
private class KoinInjectParameters2(private val currentParameters: State<(() -> ParametersHolder)?>) :
    (() -> ParametersHolder) {
    /**
     * The State is read at invoke time, not at construction; null falls back to empty parameters.
     */
    override fun invoke() = currentParameters.value?.invoke() ?: emptyParametersHolder()
}
