/*
 * Holds one chapter entry decoded from JSON. Its adapter never reads or writes the four @Transient
 * flags, so every decoded value starts with all of them false.
 */
package com.fendavo.data.remote.response

import kotlin.jvm.Transient
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamModuleTaskTopicChapterPreview(
        @Json(name = "_id") val id: String,
        @Json(name = "title") val title: String,
        @Json(name = "icon") val icon: String,
        @Transient var isFirst: Boolean = false,
        @Transient var isLast: Boolean = false,
        @Transient var showDottedLines: Boolean = false,
        @Transient var isCurrent: Boolean = false
)
