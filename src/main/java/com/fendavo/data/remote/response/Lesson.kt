/*
 * Lesson holds one decoded lesson: a required id, category, points and completion flag, optional
 * content blocks (videos, text images, html, code, quiz, jumble) and a score. The seven @Transient
 * properties are never read or written by LessonJsonAdapter, so they keep their defaults after
 * decoding and callers must fill them in. Parcelable support is hand written, and a parcel carries
 * no field names, so writeToParcel and the private Parcel constructor must walk the fields in
 * exactly the same order with the same encodings.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.fendavo.data.remote.response.common.Video
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Lesson(
    @Json(name = "_id") val id: String,
    @Json(name = "category") val category: String,
    @Json(name = "points") val points: Long,
    @Json(name = "completed") var completed: Boolean,
    @Json(name = "video") val video: List<Video>?,
    @Json(name = "textImages") val textImages: List<TextImage>?,
    @Json(name = "html") val html: String?,
    @Json(name = "code") val code: Code?,
    @Json(name = "quiz") val quiz: Quiz?,
    @Json(name = "jumble") val jumble: Jumble?,
    @Json(name = "score") var score: Long?,
    @Transient var curriculumId: String? = null,
    @Transient var streamId: String? = null,
    @Transient var moduleId: String? = null,
    @Transient var taskId: String? = null,
    @Transient var chapterId: String? = null,
    @Transient var resUrl: String? = null,
    @Transient var isLessonOfStreamCurriculum: Boolean = false,
) : Parcelable {
    /**
     * Reads values back in the exact order writeToParcel wrote them; id and category are asserted
     * non-null because they are always written from non-null properties.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else arrayListOf<Video>().apply {
            // A list is stored as a presence flag, then a count, then each element: two videos
            // become 1, 2 and two video payloads, an empty list becomes 1, 0, and a null list is
            // just 0.
            repeat(parcel.readInt()) {
                add(parcelableCreator<Video>().createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else arrayListOf<TextImage>().apply {
            repeat(parcel.readInt()) {
                add(TextImage.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<Code>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Quiz.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<Jumble>().createFromParcel(parcel),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(category)
        parcel.writeLong(points)
        parcel.writeInt(if (completed) 1 else 0)
        if (video == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(video.size)
            // Each element is written through its own writeToParcel with no class name in front,
            // so the reading side has to use the matching creator directly rather than a generic
            // readParcelable.
            video.forEach { it.writeToParcel(parcel, flags) }
        }
        if (textImages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(textImages.size)
            textImages.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(html)
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            code.writeToParcel(parcel, flags)
        }
        if (quiz == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            quiz.writeToParcel(parcel, flags)
        }
        if (jumble == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            jumble.writeToParcel(parcel, flags)
        }
        if (score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because score is a mutable property, which Kotlin cannot smart-cast
            // after the null check.
            parcel.writeLong(score!!)
        }
        parcel.writeString(curriculumId)
        parcel.writeString(streamId)
        parcel.writeString(moduleId)
        parcel.writeString(taskId)
        parcel.writeString(chapterId)
        parcel.writeString(resUrl)
        parcel.writeInt(if (isLessonOfStreamCurriculum) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Lesson> {
            override fun createFromParcel(parcel: Parcel) = Lesson(parcel)

            override fun newArray(size: Int): Array<Lesson?> = arrayOfNulls(size)
        }
    }
}
