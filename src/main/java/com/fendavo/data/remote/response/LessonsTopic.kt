/*
 * Holds a topic with an optional id and a required LessonsChapter, which Moshi builds and the app
 * passes as a Parcelable. Its parcel holds the id string, which may be null, followed by whatever
 * the chapter writes for itself.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class LessonsTopic(
    @Json(name = "_id") val id: String?,
    @Json(name = "chapter") val chapter: LessonsChapter
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        chapter.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LessonsTopic> {
        override fun createFromParcel(parcel: Parcel): LessonsTopic {
            // The chapter is read with the creator that kotlinx.parcelize's parcelableCreator
            // finds for LessonsChapter, so it must match what chapter.writeToParcel produced.
            return LessonsTopic(
                parcel.readString(),
                parcelableCreator<LessonsChapter>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<LessonsTopic?> {
            return arrayOfNulls(size)
        }
    }

}
