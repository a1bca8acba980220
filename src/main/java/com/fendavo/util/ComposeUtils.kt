/*
 * Appends the modifier built by the lambda only when the condition holds, otherwise returns this
 * unchanged.
 */
package com.fendavo.util

import androidx.compose.ui.Modifier

fun Modifier.conditional(condition : Boolean, modifier : Modifier.() -> Modifier) : Modifier {
    return if (condition) {
        then(modifier(Modifier))
    } else {
        this
    }
}
