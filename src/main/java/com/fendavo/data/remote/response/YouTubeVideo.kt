/*
 * A video record that is decoded from JSON by a Moshi-generated adapter and passed between Android
 * components as a Parcelable. The Parcel constructor must read values in exactly the order
 * writeToParcel writes them, or every later field shifts. isCurrent is marked transient, so JSON
 * never sets it and it keeps its false default after decoding. The parcel still carries it across.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YouTubeVideo(
        @Json(name = "_id") val id:String,
        @Json(name = "media") val media:String,
        @Json(name = "title") val title:String,
        @Json(name = "thumbnail") val thumbnail:String,
        @Json(name = "res") val res:String,
        @Json(name = "serial") val serial:Int,
        @Json(name = "durationSec") val durationSec:Int,
        @Json(name = "completedAt") val completedAt:String?,
        @Transient  var isCurrent:Boolean = false
        ):Parcelable
{
    // Five reads of required strings use !!, so a parcel holding null at any of those slots throws
    // instead of building a video. completedAt is read without !! because it may be null.
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
        parcel.readInt()!=0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(media)
        parcel.writeString(title)
        parcel.writeString(thumbnail)
        parcel.writeString(res)
        parcel.writeInt(serial)
        parcel.writeInt(durationSec)
        parcel.writeString(completedAt)
        // The Boolean travels as an int: 1 or 0 here, turned back by readInt()!=0 in the
        // constructor.
        parcel.writeInt(if (isCurrent) 1 else 0)
    }

    // Zero means the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up a static CREATOR field to rebuild instances, so the companion must keep
    // this name.
    companion object CREATOR : Parcelable.Creator<YouTubeVideo> {
        override fun createFromParcel(parcel: Parcel): YouTubeVideo {
            return YouTubeVideo(parcel)
        }

        override fun newArray(size: Int): Array<YouTubeVideo?> {
            return arrayOfNulls(size)
        }
    }
}
