/*
 * A single-constant enum whose STAR value is its own name; @Keep protects it from code shrinking.
 */
package com.fendavo.utils.common

import androidx.annotation.Keep

@Keep
enum class CompetitionPrizeType(val value: String) {
    STAR("STAR"),
}
