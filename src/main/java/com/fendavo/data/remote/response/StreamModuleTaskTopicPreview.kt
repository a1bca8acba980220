/*
 * Holds one topic with its chapter and project lists as decoded from JSON, plus mutable state that
 * the JSON adapter ignores.
 */
package com.fendavo.data.remote.response

import kotlin.jvm.Transient
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamModuleTaskTopicPreview(
        @Json(name = "title") val title: String,
        @Json(name = "icon") val icon: String,
        @Json(name = "chapters") val chapters: List<StreamModuleTaskTopicChapterPreview>,
        @Json(name = "projects") val projects: List<StreamModuleTaskTopicProjectPreview>,
        @Transient var isCurrent: Boolean = false,
        @Transient var isExpanded: Boolean = false,
        @Transient var isFirst: Boolean = false,
        @Transient var isLast: Boolean = false,
        @Transient var isLocked: Boolean = true,
        @Transient var subjectId: String? = null
)
