package com.fendavo.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The "package" of a [PlayerWebAction]. A missing "lifecycle" becomes null.
 */
@JsonClass(generateAdapter = true)
data class Pkg(
    @Json(name = "lifecycle") val lifecycle: Lifecycle? = null,
) {
    /**
     * The tree names none of its wire values, so it declares none.
     */
    @Keep
    enum class Lifecycle
}
