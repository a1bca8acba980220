package com.fendavo.data.remote.response.common

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Representation of the price for a product.
 *
 * @property[original] The original price of the product.
 * @property[discounted] The discounted price of the product.
 * @property[redeem] The redeem price of the product.
 * @property[currency] The currency denomination of the prices.
 */
@JsonClass(generateAdapter = true)
data class CourseProductPrice(
    @Json(name = "original") val original: Double,
    @Json(name = "discounted") val discounted: Double,
    @Json(name = "redeem") val redeem: Double,
    @Json(name = "currency") val currency: String
): Parcelable {
    /**
     * No file descriptors are written, so this returns zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order original, discounted, redeem, currency must match the reads in
        // ParcelCreator; doubles carry no tags, so swapping them silently mixes up prices.
        dest.writeDouble(original)
        dest.writeDouble(discounted)
        dest.writeDouble(redeem)
        dest.writeString(currency)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CourseProductPrice>
        init {
            CREATOR = ParcelCreator()
        }
    }

    class ParcelCreator: Parcelable.Creator<CourseProductPrice> {
        override fun createFromParcel(parcel: Parcel): CourseProductPrice {
            return CourseProductPrice(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CourseProductPrice?> {
            return arrayOfNulls(size)
        }

    }
}
