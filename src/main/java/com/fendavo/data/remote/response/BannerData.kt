/*
 * Pairs a WhereType and a WhatType with a "which" string, and all three JSON keys are required.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerData(


    @Json(name = "where")
    val where: WhereType,

    @Json(name = "what")
    val what: WhatType,

    @Json(name = "which")
    val which: String
)
