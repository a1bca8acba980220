/*
 * Holds one address record read from JSON by Moshi and passed between Android components as a
 * Parcel. The secondary constructor reads fields in exactly the order writeToParcel writes them:
 * twelve strings, then isSelected as an int. A new field must therefore go in the same place in
 * both. isSelected is a transient local flag left out of JSON but still kept across parcelling.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class AddressData(
    @Json(name = "_id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "guardianName") val guardianName: String,
    @Json(name = "buildingNumber") val buildingNumber: String,
    @Json(name = "locality") val locality: String,
    @Json(name = "landmark") val landmark: String?,
    @Json(name = "district") val district: String,
    @Json(name = "state") val state: String,
    @Json(name = "country") val country: String,
    @Json(name = "pincode") val pincode: String,
    @Json(name = "tag") val tag: String,
    @Json(name = "phone") val phone: String,
    @Transient var isSelected: Boolean = false,
) : Parcelable {
    /**
     * Only landmark may come back null; every other string is forced non-null with !!, which
     * throws if the parcel holds null there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(guardianName)
        parcel.writeString(buildingNumber)
        parcel.writeString(locality)
        parcel.writeString(landmark)
        parcel.writeString(district)
        parcel.writeString(state)
        parcel.writeString(country)
        parcel.writeString(pincode)
        parcel.writeString(tag)
        parcel.writeString(phone)
        // Written as 1 or 0; the constructor turns any nonzero value back into true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressData> {
        override fun createFromParcel(parcel: Parcel): AddressData {
            return AddressData(parcel)
        }

        override fun newArray(size: Int): Array<AddressData?> {
            return arrayOfNulls(size)
        }
    }
}
