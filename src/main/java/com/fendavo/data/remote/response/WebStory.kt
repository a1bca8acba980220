/*
 * Models one story item that Moshi builds from JSON and that Android can pass between components
 * as a Parcelable.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebStory(
    @Json(name = "storyId")
    val storyId: String,
    @Json(name = "res")
    val res: String,
    @Json(name = "seen")
    val seen: Boolean,
    @Json(name = "postedAt")
    val postedAt: String,
    @Json(name = "thumbnail")
    val thumbnail: String?
) : Parcelable {
    /**
     * The write order here must match the reads in createFromParcel; seen is stored as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(storyId)
        writeString(res)
        writeInt(if (seen) 1 else 0)
        writeString(postedAt)
        writeString(thumbnail)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WebStory> {
            override fun createFromParcel(source: Parcel): WebStory = with(source) {
                // Any nonzero int reads back as seen; readString()!! throws if a required string
                // comes back null, while thumbnail may stay null.
                WebStory(
                    readString()!!,
                    readString()!!,
                    readInt() != 0,
                    readString()!!,
                    readString()
                )
            }

            override fun newArray(size: Int): Array<WebStory?> = arrayOfNulls(size)
        }
    }
}
