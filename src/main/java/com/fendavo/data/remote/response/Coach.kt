/*
 * Holds a coach record from JSON: the id comes from the "_id" key, plus a required CTALink.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class Coach(
        @Json(name = "_id")
        val id: String,
        @Json(name = "cta")
        val cta: CTALink
)
