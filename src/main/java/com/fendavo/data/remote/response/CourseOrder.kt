/*
 * Holds an order with an id, product, price and status code, parsed from JSON and carried in a
 * Parcel. writeToParcel and createFromParcel must follow the same sequence: id, product, price,
 * then status name.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.fendavo.utils.common.OrderStatusCode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class CourseOrder(
        @Json(name = "_id") val id : String,
        @Json(name =  "product") val product: CourseProduct,
        @Json(name = "price") val price : CoursePrice,
        @Json(name = "statusCode") val statusCode: OrderStatusCode
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Nested objects write their fields inline with no type header, so reading them back uses
        // their creators directly in the same position.
        product.writeToParcel(parcel, 0)
        price.writeToParcel(parcel, 0)
        // The status is stored by name and restored with valueOf, which throws if the name read
        // back does not match an entry.
        parcel.writeString(statusCode.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that the Parcelable contract
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<CourseOrder> {
        override fun createFromParcel(parcel: Parcel): CourseOrder {
            return CourseOrder(
                    parcel.readString()!!,
                    parcelableCreator<CourseProduct>().createFromParcel(parcel),
                    parcelableCreator<CoursePrice>().createFromParcel(parcel),
                    OrderStatusCode.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<CourseOrder?> {
            return arrayOfNulls(size)
        }
    }
}
