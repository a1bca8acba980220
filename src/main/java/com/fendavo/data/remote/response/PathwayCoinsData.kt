/*
 * Carries two coin counts, total and new, which are read from JSON and can also be written to and
 * rebuilt from an Android Parcel.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PathwayCoinsData(
    @Json(name = "total")
    val total: Long,
    @Json(name = "new")
    val new: Long
) : Parcelable {
    /**
     * Writes total and then new, and createFromParcel reads them back in that order, so the two
     * sides must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(total)
        dest.writeLong(new)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PathwayCoinsData> {
            override fun createFromParcel(parcel: Parcel): PathwayCoinsData {
                // Arguments are evaluated left to right, so the first long read becomes total and
                // the second becomes new.
                return PathwayCoinsData(parcel.readLong(), parcel.readLong())
            }

            override fun newArray(size: Int): Array<PathwayCoinsData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
