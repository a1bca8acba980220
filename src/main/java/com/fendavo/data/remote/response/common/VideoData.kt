/*
 * Holds a language and resource string pair that Moshi maps from the JSON keys "lang" and "res".
 * It can be passed in a Parcel by writing both strings in order.
 */
package com.fendavo.data.remote.response.common

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoData(
    @Json(name = "lang")
    val lang:String,
    @Json(name = "res")
    val res:String
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(lang)
            writeString(res)
        }
    }

    companion object CREATOR : Parcelable.Creator<VideoData>{
        override fun createFromParcel(parcel: Parcel): VideoData {
            // Reads must follow writeToParcel's order, lang then res; a null string fails the
            // non-null assertion.
            return VideoData(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VideoData?> {
            return arrayOfNulls(size)
        }

    }

}
