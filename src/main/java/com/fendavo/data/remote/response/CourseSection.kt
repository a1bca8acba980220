/*
 * Holds one course section's name and title. It is read from JSON through Moshi and passed between
 * Android components as a Parcelable that writes and reads both strings in the same order.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseSection(
        @Json(name = "name") val name: String,
        @Json(name = "title") val title: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseSection> {
        override fun createFromParcel(parcel: Parcel): CourseSection {
            // Reads name and then title, the order writeToParcel wrote them; the !! asserts that
            // both strings are present.
            return CourseSection(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CourseSection?> {
            return arrayOfNulls(size)
        }
    }
}
