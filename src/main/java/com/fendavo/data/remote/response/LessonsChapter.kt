/*
 * LessonsChapter pairs a chapter id with its lessons. In a parcel it is stored as the id, the
 * lesson count, then each Lesson in Lesson's own parcel layout.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LessonsChapter(
    @Json(name = "_id") val id: String,
    @Json(name = "lessons") val lessons: List<Lesson>
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        arrayListOf<Lesson>().apply {
            // Unlike Lesson's optional lists, there is no presence flag because lessons is
            // non-null; an empty list writes a count of 0 and reads back as an empty list.
            repeat(parcel.readInt()) {
                add(Lesson.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(lessons.size)
        lessons.forEach { lesson ->
            lesson.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LessonsChapter> {
            override fun createFromParcel(parcel: Parcel) = LessonsChapter(parcel)

            override fun newArray(size: Int): Array<LessonsChapter?> = arrayOfNulls(size)
        }
    }
}
