package com.fendavo.feature.payment.presentation

import androidx.compose.runtime.State
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder

// Resolves the latest screen model parameters, falling back to an empty holder.
fun koinScreenModelParameters(currentParameters: State<ParametersDefinition?>): ParametersHolder {
    // A null definition yields an empty holder; otherwise the definition runs afresh on each call.
    return currentParameters.value?.invoke() ?: emptyParametersHolder()
}
