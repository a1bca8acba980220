/*
 * Holds a subject id and its nested LessonsTopic, which Moshi builds and Android components pass
 * between them as a Parcelable. The parcel holds the id string, followed directly by the topic's
 * own fields.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LessonsSubject(
    @Json(name = "_id") val id: String,
    @Json(name = "topic") val topic: LessonsTopic
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        topic.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LessonsSubject> {
        override fun createFromParcel(parcel: Parcel): LessonsSubject {
            // Reads in the order writeToParcel wrote: first the id, then the topic through
            // LessonsTopic's CREATOR. A null id string fails the !! check.
            return LessonsSubject(
                parcel.readString()!!,
                LessonsTopic.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<LessonsSubject?> {
            return arrayOfNulls(size)
        }
    }

}
