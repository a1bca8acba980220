package com.fendavo.feature.payment.presentation

import androidx.compose.runtime.State
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder

// Resolves the latest injection parameters, falling back to an empty holder.
fun koinInjectParameters(currentParameters: State<ParametersDefinition?>): ParametersHolder {
    // The definition runs on every call, so parameters always follow the current State value.
    return currentParameters.value?.invoke() ?: emptyParametersHolder()
}
