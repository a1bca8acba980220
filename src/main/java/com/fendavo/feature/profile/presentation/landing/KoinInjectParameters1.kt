package com.fendavo.feature.profile.presentation.landing

import androidx.compose.runtime.State
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder

// Resolves the current injection parameters, falling back to an empty holder.
private class KoinInjectParameters1(private val currentParameters: State<(() -> ParametersHolder)?>) :
    (() -> ParametersHolder) {
    /**
     * Reads the State on every call, so the newest lambda is used; a null lambda gives empty
     * parameters.
     */
    override fun invoke() = currentParameters.value?.invoke() ?: emptyParametersHolder()
}
