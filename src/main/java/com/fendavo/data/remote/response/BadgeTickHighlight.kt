/*
 * Carries a title and a subtitle read from JSON, and lets them pass between Android components as
 * a Parcelable.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeTickHighlight(
        @Json(name = "title")
        val title: String,
        @Json(name = "subtitle")
        val subtitle: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match createFromParcel, which reads title first and then subtitle.
        dest.writeString(title)
        dest.writeString(subtitle)
    }

    class BadgeTickHighlightCreator : Parcelable.Creator<BadgeTickHighlight> {
        override fun createFromParcel(parcel: Parcel): BadgeTickHighlight {
            // The !! throws if either string was written as null.
            return BadgeTickHighlight(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BadgeTickHighlight?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeTickHighlight> = BadgeTickHighlightCreator()
    }
}
