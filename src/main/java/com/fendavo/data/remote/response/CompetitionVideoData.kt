/*
 * Carries a competition video's thumbnail, vimeoId and lang, parsed from JSON and passed between
 * Android components in a Parcel. writeToParcel and the creator must handle the fields in the same
 * order, because a Parcel is read back by position.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompetitionVideoData(
    @Json(name = "thumbnail") val thumbnail: String,
    @Json(name = "vimeoId") val vimeoId: String,
    @Json(name = "lang") val lang: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(thumbnail)
            writeString(vimeoId)
            writeString(lang)

        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompetitionVideoData> = CompetitionVideoDataCreator()
    }

    class CompetitionVideoDataCreator : Parcelable.Creator<CompetitionVideoData> {

        override fun createFromParcel(parcel: Parcel): CompetitionVideoData {
            return with(parcel) {
                // Reads the fields in the same order they were written; a null read fails its !!
                // with a NullPointerException.
                CompetitionVideoData(
                    readString()!!,
                    readString()!!,
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<CompetitionVideoData?> = arrayOfNulls(size)

    }
}
