/*
 * Holds start and end strings from JSON, plus currentDateInMilli. The @Transient mark keeps
 * currentDateInMilli out of JSON, so a parsed Subscription has the default value 0 until code sets
 * it.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parcelable DTO for Subscription payloads. [currentDateInMilli] is a mutable, transient field.
 */
@JsonClass(generateAdapter = true)
data class Subscription(
    @Json(name = "start") val start: String,
    @Json(name = "end") val end: String,
    @Transient var currentDateInMilli: Long = 0L
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Unlike JSON, the parcel does carry currentDateInMilli, so a value set after parsing survives
     * being parcelled and read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(start)
        writeString(end)
        writeLong(currentDateInMilli)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subscription> = SubscriptionCreator()
    }

    class SubscriptionCreator : Parcelable.Creator<Subscription> {
        override fun createFromParcel(parcel: Parcel): Subscription {
            // The reads follow the same order as the writes: start, end, then the Long.
            return Subscription(
                parcel.readString()!!, // start
                parcel.readString()!!, // end
                parcel.readLong(), // currentDateInMilli
            )
        }

        override fun newArray(size: Int): Array<Subscription?> {
            return arrayOfNulls(size)
        }
    }
}
