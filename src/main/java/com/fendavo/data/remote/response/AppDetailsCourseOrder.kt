/*
 * Holds an order with a string id, a product and a price; Moshi builds it from JSON through a
 * generated adapter, and Android can carry it in a Parcel.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.fendavo.data.remote.response.common.CourseOrderPrice
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class AppDetailsCourseOrder(
    @Json(name = "_id") val id: String,
    @Json(name = "product") val product: AppDetailsCourseProduct,
    @Json(name = "price") val price: CourseOrderPrice
): Parcelable {
    /**
     * Reads back what writeToParcel wrote, in the same order: the id, then the product's fields,
     * then the price's fields. The !! throws if a null string sits where the id should be.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        AppDetailsCourseProduct.CREATOR.createFromParcel(parcel),
        parcelableCreator<CourseOrderPrice>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        product.writeToParcel(parcel, flags)
        price.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppDetailsCourseOrder> {
        override fun createFromParcel(parcel: Parcel): AppDetailsCourseOrder {
            return AppDetailsCourseOrder(parcel)
        }

        override fun newArray(size: Int): Array<AppDetailsCourseOrder?> {
            return arrayOfNulls(size)
        }
    }
}
