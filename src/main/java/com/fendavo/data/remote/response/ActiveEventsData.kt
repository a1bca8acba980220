/*
 * Holds one event record read from JSON by Moshi, with the _id key mapped to id, and lets it
 * travel between Android components as a Parcel. JSON decoding goes through the generated adapter.
 * The secondary constructor and writeToParcel are a matched pair that must read and write fields
 * in the same order: id, the info list, update, ctaLink, registered. update and registered may be
 * null, and the other three are required.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.common.Information
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ActiveEventsData(
    @Json(name = "_id")
    val id: String,
    @Json(name = "info")
    val info: List<Information>,
    @Json(name = "update")
    val update: Boolean?,
    @Json(name = "ctaLink")
    val ctaLink: CTALink,
    @Json(name = "registered")
    val registered: Boolean?
) : Parcelable {
    // Nullable booleans are stored as a presence flag followed by the value.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        List(parcel.readInt()) { Information.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcelableCreator<CTALink>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The size is written first so the constructor knows how many Information entries to read
        // back; an empty list writes just 0.
        parcel.writeInt(info.size)
        for (information in info) {
            information.writeToParcel(parcel, flags)
        }
        if (update == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (update) 1 else 0)
        }
        // ctaLink is never null here, so it is written without a presence flag.
        ctaLink.writeToParcel(parcel, flags)
        if (registered == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (registered) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActiveEventsData> {
        override fun createFromParcel(parcel: Parcel): ActiveEventsData {
            return ActiveEventsData(parcel)
        }

        override fun newArray(size: Int): Array<ActiveEventsData?> {
            return arrayOfNulls(size)
        }
    }
}
