/*
 * Pairs a component name with a res string, both read from JSON under those keys, and makes the
 * pair Parcelable by writing component first and then res.
 */
package com.fendavo.data.remote.response.common

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThemeColor(
    @Json(name = "component")
    val component: String,
    @Json(name = "res")
    val res: String
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(component)
        dest.writeString(res)
    }

    /**
     * Reads must follow the write order, component first; the !! throws if either string was
     * stored as null.
     */
    internal class ThemeColorCreator : Parcelable.Creator<ThemeColor> {
        override fun createFromParcel(source: Parcel) = ThemeColor(
            component = source.readString()!!,
            res = source.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ThemeColor?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeColor> = ThemeColorCreator()
    }
}
