package com.fendavo.feature.profile.presentation.landing

import androidx.compose.runtime.State
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder

// Resolves the current screen model parameters, falling back to an empty holder.
private class KoinScreenModelParameters(
    private val currentParameters: State<(() -> ParametersHolder)?>
) : (() -> ParametersHolder) {
    /**
     * Each call reads the current State value; a null lambda produces an empty ParametersHolder.
     */
    override fun invoke() = currentParameters.value?.invoke() ?: emptyParametersHolder()
}
