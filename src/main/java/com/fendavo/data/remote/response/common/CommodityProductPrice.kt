/*
 * Holds one product's price breakdown, parsed from JSON, and lets it move between Android
 * components as a Parcelable. writeToParcel flattens the six amounts, the nested Exchange, the
 * currency and an optional coupon list into a Parcel. PriceParcelCreator reads them back in the
 * same order, so the two methods must change together. Exchange and each Coupon write and read
 * their own fields inline, within this object's bytes.
 */
package com.fendavo.data.remote.response.common

import android.os.Parcel
import android.os.Parcelable

import com.fendavo.data.remote.response.Coupon
import com.fendavo.data.remote.response.Exchange

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class CommodityProductPrice(
    @Json(name = "original") val original: Double,
    @Json(name = "discounted") val discounted: Double,
    @Json(name = "redeemCoins") val redeemCoins: Double,
    @Json(name = "maxRedeemCoins") val maxRedeemCoins: Double,
    @Json(name = "redeemAmount") val redeemAmount: Double,
    @Json(name = "payable") val payable: Double,
    @Json(name = "exchange") val exchange: Exchange,
    @Json(name = "currency") val currency: String,
    @Json(name = "coupons") val coupons: List<Coupon>?
) : Parcelable {

    companion object {

        /**
         * Android looks up this static field when unparcelling, and CommodityProductSubscription
         * calls it directly to read its nested price.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CommodityProductPrice> = PriceParcelCreator()

        class PriceParcelCreator : Parcelable.Creator<CommodityProductPrice> {
            override fun createFromParcel(parcel: Parcel): CommodityProductPrice {
                return let {
                    CommodityProductPrice(
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        Exchange.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else {
                            // A leading 0 means the list was null; otherwise a count follows and
                            // that many coupons are read. For example, 1, 2, coupon, coupon gives
                            // a two-element list.
                            val size = parcel.readInt()
                            MutableList(size) {
                                parcelableCreator<Coupon>().createFromParcel(parcel)
                            }
                        }
                    )
                }
            }

            override fun newArray(size: Int): Array<CommodityProductPrice?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here is the layout that createFromParcel expects, field by field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(original)
        dest.writeDouble(discounted)
        dest.writeDouble(redeemCoins)
        dest.writeDouble(maxRedeemCoins)
        dest.writeDouble(redeemAmount)
        dest.writeDouble(payable)
        exchange.writeToParcel(dest, flags)
        dest.writeString(currency)
        // A presence flag comes first, then the size, then each coupon's fields, so null and empty
        // stay distinct: null writes only 0, and an empty list writes 1 then 0.
        coupons.let {
            when (it) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    dest.writeInt(it.size)
                    for (i in it) {
                        i.writeToParcel(dest, flags)
                    }
                }
            }
        }
    }
}
