/*
 * Holds one story entry parsed from JSON and lets it travel through an Android Parcel.
 * writeToParcel writes the fields in a fixed sequence, with the results list written as a count
 * followed by each entry written by SolviTecStory itself. createFromParcel reads them back in
 * exactly that sequence, so reordering either side without the other would misread every later
 * field.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class SolviTecStoryData(
    @Json(name = "storyId") val storyId: String,
    @Json(name = "heading") val heading: String?,
    @Json(name = "seen") val seen: Boolean,
    @Json(name = "results") val results: List<SolviTecStory>,
    @Json(name = "postedAt") val postedAt: String?,
    @Json(name = "resource") val resource: String,
    @Json(name = "thumbnail") val thumbnail: String
): Parcelable {
    /**
     * Zero declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(storyId)
        dest.writeString(heading)
        dest.writeInt(if (seen) 1 else 0)
        // The size is written first so the reader knows how many entries follow, and an empty list
        // writes just 0.
        dest.writeInt(results.size)
        results.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(postedAt)
        dest.writeString(resource)
        dest.writeString(thumbnail)
    }

    companion object CREATOR : Parcelable.Creator<SolviTecStoryData> {
        override fun createFromParcel(parcel: Parcel): SolviTecStoryData {
            val storyId = parcel.readString()
            val heading = parcel.readString()
            // Reading any non-zero value as true mirrors the 1 or 0 written for seen.
            val seen = parcel.readInt() != 0
            val resultCount = parcel.readInt()
            val results = ArrayList<SolviTecStory>(resultCount)
            for (i in 0 until resultCount) {
                results += SolviTecStory.CREATOR.createFromParcel(parcel)
            }
            val postedAt = parcel.readString()
            val resource = parcel.readString()
            val thumbnail = parcel.readString()
            // storyId, resource and thumbnail are non-null constructor parameters, so a null read
            // back for any of them throws NullPointerException here, while heading and postedAt
            // may stay null.
            return SolviTecStoryData(storyId!!, heading, seen, results,
                postedAt, resource!!, thumbnail!!)
        }

        override fun newArray(size: Int): Array<SolviTecStoryData?> {
            return arrayOfNulls(size)
        }
    }

}
