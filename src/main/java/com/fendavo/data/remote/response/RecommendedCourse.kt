/*
 * Course summary that Moshi can read from JSON and Android can pass in a Parcel. writeToParcel
 * writes the five fields in declaration order, and CREATOR reads them back in that same order, so
 * the two must change together.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedCourse(
    @Json(name = "_id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "thumbnail") val thumbnail: String,
    @Json(name = "enrolled") val enrolled: Boolean
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedCourse> = object :
                Parcelable.Creator<RecommendedCourse> {
            // Reads must match the order used in writeToParcel; the !! makes a null string in the
            // parcel throw instead of building a course.
            override fun createFromParcel(parcel: Parcel): RecommendedCourse = RecommendedCourse(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0)

            // Allocates a typed array of nulls for the Parcelable framework.
            override fun newArray(size: Int): Array<RecommendedCourse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(title)
        writeString(subtitle)
        writeString(thumbnail)
        // Parcel has no boolean write here, so enrolled is stored as 1 or 0 and read back as true
        // for any non-zero value.
        writeInt(if (enrolled) 1 else 0)
    }
}
