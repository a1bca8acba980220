/*
 * A single-constant enum whose CURRICULUM value is its own name; @Keep protects it from code
 * shrinking.
 */
package com.fendavo.utils.common

import androidx.annotation.Keep

@Keep
enum class MarketplaceProductCategory(val value: String) {
    CURRICULUM("CURRICULUM")
}
