package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Chapter(
    @Json(name = "_id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "icon") val icon: String,
    @Json(name = "progressPct") var progressPct: Long,
    // Local state, not part of the JSON payload
    @Transient var isCurrent: Boolean = false,
    @Transient var isLocked: Boolean = true,
    @Transient var isFirstChapterOfFirstSubject: Boolean = false,
    @Transient var subjectId: String? = null,
    @Transient var topicId: String? = null,
    @Transient var isFirst: Boolean = false,
    @Transient var isLast: Boolean = false,
    @Transient var showDottedLines: Boolean = false,
    // Additional URL field from API response
    @Json(name = "resUrl") var resUrl: String? = null,
    @Transient var curriculumId: String? = null,
    @Transient var streamId: String? = null,
    @Transient var moduleId: String? = null,
    @Transient var taskId: String? = null,
    @Transient var darkColor: String? = null,
    @Transient var lightColor: String? = null
): Parcelable {

    /** The state is read from the flags its producers set; it is first brought in line with the progress. */
    fun prepareState() = refreshState()

    /** A finished chapter is open and no longer the current one, as CurrentlySubjectLearningHelper marks it. */
    fun refreshState() {
        if (progressPct == 100L) {
            isLocked = false
            isCurrent = false
        }
    }
}
