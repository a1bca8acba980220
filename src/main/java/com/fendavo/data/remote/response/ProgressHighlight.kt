/*
 * Holds one icon and text pair parsed from JSON and passes it between Android components as a
 * Parcelable, writing icon then text and reading them back in that same order.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressHighlight(
    @Json(name = "icon")
    val icon: String,
    @Json(name = "text")
    val text: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressHighlight> = ProgressHighlightCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(text)
    }

    class ProgressHighlightCreator : Parcelable.Creator<ProgressHighlight> {
        override fun createFromParcel(parcel: Parcel): ProgressHighlight {
            return ProgressHighlight(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ProgressHighlight?> {
            return arrayOfNulls(size)
        }
    }
}
