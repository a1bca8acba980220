/*
 * Country or area entry with a required code and name and an optional dial code and flag, mapped
 * from JSON and sent through Parcels.
 */
package com.fendavo.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Region(
    @Json(name = "dialCode") val dialCode: String?,
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String,
    @Json(name = "flag") val flag: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel: dialCode, code, name, flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dialCode)
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(flag)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Region> = object : Parcelable.Creator<Region> {
            override fun createFromParcel(parcel: Parcel): Region {
                // Only code and name use !!, matching the two non-null fields.
                return Region(parcel.readString(), parcel.readString()!!, parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<Region?> {
                return arrayOfNulls(size)
            }
        }
    }
}
