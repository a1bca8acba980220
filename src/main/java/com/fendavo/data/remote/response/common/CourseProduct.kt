/*
 * Holds a product with two string identifiers and a price, and lets it travel in an Android
 * Parcel. The parcel holds id, then resId, then the price's own fields written inline. The creator
 * must read them back in that same order.
 */
package com.fendavo.data.remote.response.common

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseProduct(
    @Json(name = "_id") val id: String,
    @Json(name = "resId") val resId: String,
    @Json(name = "price") val price: CourseProductPrice
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CourseProduct>
        init {
            CREATOR = ParcelCreator()
        }
    }
    class ParcelCreator: Parcelable.Creator<CourseProduct> {

        override fun createFromParcel(parcel: Parcel): CourseProduct {
            // The !! turns a null string in the parcel into an exception. The price is read from
            // the same parcel straight after the two strings.
            return CourseProduct(
                parcel.readString()!!,
                parcel.readString()!!,
                CourseProductPrice.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CourseProduct?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(resId)
        price.writeToParcel(dest, flags)
    }
}
