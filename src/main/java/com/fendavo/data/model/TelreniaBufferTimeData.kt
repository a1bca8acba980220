/*
 * Pair of required strings, "start" and "mm", mapped from JSON and carried through Parcels.
 */
package com.fendavo.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class  TelreniaBufferTimeData(
    @Json(name = "start") val start: String,
    @Json(name = "mm")  val mm: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * start is written before mm, and createFromParcel reads them in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(start)
        dest.writeString(mm)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TelreniaBufferTimeData> = object : Parcelable.Creator<TelreniaBufferTimeData> {
            override fun createFromParcel(parcel: Parcel): TelreniaBufferTimeData {
                // Both reads use !!, so a null string at either position throws a
                // NullPointerException.
                return TelreniaBufferTimeData(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TelreniaBufferTimeData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
