/*
 * A single-constant enum whose COURSE value is its own name; @Keep protects it from code
 * shrinking.
 */
package com.fendavo.utils.common

import androidx.annotation.Keep

@Keep
enum class AppMediumType(val value: String) {
    COURSE("COURSE")
}
