/*
 * Describes one story item, read from JSON and passed between Android components as a Parcelable.
 * writeToParcel and VideoStoryCreator must keep the same field order and encodings, or reads pick
 * up the wrong values.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoStory(
    @Json(name = "storyId") val storyId: String,
    @Json(name = "res") val res: String,
    @Json(name = "seen") val seen: Boolean,
    @Json(name = "postedAt") val postedAt: String?
):Parcelable{
    class VideoStoryCreator : Parcelable.Creator<VideoStory> {
        override fun createFromParcel(parcel: Parcel): VideoStory {
            // The two readString()!! calls rely on storyId and res never being written as null,
            // which their non-null types ensure.
            return VideoStory(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VideoStory?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(storyId)
            writeString(res)
            // seen travels as an int: true is written as 1, and any nonzero int reads back as
            // true.
            writeInt(if (seen) 1 else 0)
            writeString(postedAt)
        }
    }
    companion object{
        @JvmField
        val CREATOR = VideoStoryCreator()
    }
}
