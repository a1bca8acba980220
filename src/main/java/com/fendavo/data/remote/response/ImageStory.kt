/*
 * Holds one story entry read from JSON and passes it between Android components as a Parcelable.
 * The parcel constructor reads fields in the same order that writeToParcel writes them, so the two
 * must change together.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageStory(
    @Json(name = "storyId")
    val storyId: String,
    @Json(name = "res")
    val res: String,
    @Json(name = "seen")
    val seen: Boolean,
    @Json(name = "postedAt")
    val postedAt: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storyId)
        parcel.writeString(res)
        // The Boolean travels as an int: true writes 1, and any non-zero value reads back as true.
        parcel.writeInt(if (seen) 1 else 0)
        parcel.writeString(postedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageStory> {
        override fun createFromParcel(parcel: Parcel): ImageStory {
            return ImageStory(parcel)
        }

        override fun newArray(size: Int): Array<ImageStory?> {
            return arrayOfNulls(size)
        }
    }
}
