/*
 * Product prompt kinds, each carrying a type string identical to its constant name.
 */
package com.fendavo.data.remote.response

import androidx.annotation.Keep

@Keep
enum class ProductPrompt(val type: String) {
    NONE("NONE"),
    TRIAL("TRIAL"),
    SUBSCRIBE("SUBSCRIBE"),
    RESUBSCRIBE("RESUBSCRIBE")
}
