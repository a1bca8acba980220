/*
 * Holds three style strings read from JSON and lets them travel in an Android Parcel. The creator
 * reads the strings back in the same order that writeToParcel wrote them.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Declares a Parcelable DTO for SubjectStyle payloads. */
@JsonClass(generateAdapter = true)
data class SubjectStyle(
    @Json(name = "background") val background: String,
    @Json(name = "btnColor") val btnColor: String,
    @Json(name = "txtColor") val txtColor: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(background)
        writeString(btnColor)
        writeString(txtColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubjectStyle> = SubjectStyleCreator()
    }

    class SubjectStyleCreator : Parcelable.Creator<SubjectStyle> {
        override fun createFromParcel(parcel: Parcel): SubjectStyle {
            // These reads must stay in the same order as the writes in writeToParcel. Each !!
            // throws if the parcel holds a null string at that position.
            return SubjectStyle(
                parcel.readString()!!, // background
                parcel.readString()!!, // btnColor
                parcel.readString()!!, // txtColor
            )
        }

        override fun newArray(size: Int): Array<SubjectStyle?> {
            return arrayOfNulls(size)
        }
    }
}
