/*
 * Holds a product with an id, a resId string and a price; a generated Moshi adapter builds it from
 * JSON, and Android components can pass it as a Parcelable.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class AppDetailsCourseProduct(
    @Json(name = "_id") val id: String,
    @Json(name = "resId") val resId: String,
    @Json(name = "price") val price: ProductPrice
): Parcelable {
    /**
     * Field order must mirror writeToParcel: two strings, then the price's fields, read through
     * the creator that parcelableCreator returns for ProductPrice.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcelableCreator<ProductPrice>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(resId)
        // The price is written inline rather than with writeParcelable, so no class name comes
        // before its fields.
        price.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppDetailsCourseProduct> {
        override fun createFromParcel(parcel: Parcel): AppDetailsCourseProduct {
            return AppDetailsCourseProduct(parcel)
        }

        override fun newArray(size: Int): Array<AppDetailsCourseProduct?> {
            return arrayOfNulls(size)
        }
    }
}
