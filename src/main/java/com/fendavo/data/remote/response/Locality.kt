/*
 * Holds four optional address strings, district, locality, subDistrict and officename, which Moshi
 * fills and the app passes as a Parcelable. writeToParcel and createFromParcel handle the fields
 * in the same fixed order, so any new field must be added at the same position in both.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Locality(
    @Json(name = "district") val district: String?,
    @Json(name = "locality") val locality: String?,
    @Json(name = "subDistrict") val subDistrict: String?,
    @Json(name = "officename") val officename: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(district)
        parcel.writeString(locality)
        parcel.writeString(subDistrict)
        parcel.writeString(officename)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Locality> {
        override fun createFromParcel(parcel: Parcel): Locality {
            // Each readString may return null, which matches the nullable constructor parameters,
            // so no field is checked.
            return Locality(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Locality?> {
            return arrayOfNulls(size)
        }
    }

}
