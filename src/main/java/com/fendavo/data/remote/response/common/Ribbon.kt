/*
 * Carries a ribbon's title, text colour and list of background colours, the list being read from
 * the JSON key background. It is made Parcelable by writing the two strings and then the list, in
 * the order the creator reads them.
 */
package com.fendavo.data.remote.response.common

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ribbon(
    @Json(name = "title")
    val title: String,
    @Json(name = "textColor")
    val textColor: String,
    @Json(name = "background")
    val backgroundColors: List<String>
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(textColor)
        dest.writeStringList(backgroundColors)
    }

    internal class RibbonCreator : Parcelable.Creator<Ribbon> {
        override fun createFromParcel(source: Parcel) = Ribbon(
            title = source.readString()!!,
            textColor = source.readString()!!,
            backgroundColors = source.createStringArrayList()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Ribbon?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ribbon> = RibbonCreator()
    }
}
