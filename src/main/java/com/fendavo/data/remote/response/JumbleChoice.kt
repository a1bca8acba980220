/*
 * Holds one jumble choice with a position, optional text or image URL and a nullable correct
 * value, plus mutable fields.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class JumbleChoice(
        @Json(name = "position") val position: Long,
        @Json(name = "text") val text: String?,
        @Json(name = "imageUrl") val imageUrl: String?,
        @Json(name = "correct") var correct: Long?,
        @Json(name = "choice") var userChoice: Long = -1,
        @Transient var color: String? = null,
        @Transient var isCurrentlyClicked: Boolean = false,
        @Transient var rightOption: Long = -1,
        @Transient var leftOption: Long = -1,
        @Transient var isLeft: Boolean = false,
        @Transient var isClickable: Boolean = true
): Parcelable
