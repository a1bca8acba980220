/*
 * Holds a list of background strings plus text, tint and border strings, read from the JSON keys
 * background, textColor, tintColor and borderColor. It also lets the object travel in an Android
 * Parcel. writeToParcel and createFromParcel must keep the same order: the background list first,
 * then the three strings.
 */
package com.fendavo.data.remote.response.common

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Highlight(
    @Json(name = "background") val backgroundColors: List<String>,
    @Json(name = "textColor") val textColor: String,
    @Json(name = "tintColor") val tintColor: String,
    @Json(name = "borderColor") val borderColor: String
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Highlight>
        init {
            CREATOR = ParcelCreator()
        }
    }
    class ParcelCreator: Parcelable.Creator<Highlight> {
        override fun createFromParcel(parcel: Parcel): Highlight {
            return Highlight(
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Highlight?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(backgroundColors)
        dest.writeString(textColor)
        dest.writeString(tintColor )
        dest.writeString(borderColor)
    }
}
