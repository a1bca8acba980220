/*
 * Describes a subscription option, a duration in days with its price, parsed from JSON and passed
 * between Android components as a Parcelable. bestValue and isSelected are mutable and excluded
 * from JSON, so they start false after parsing. Unlike JSON, the Parcel form does carry them.
 * writeToParcel and SubscriptionParcelCreator must keep the same field order, and the nested price
 * is read through CommodityProductPrice.CREATOR.
 */
package com.fendavo.data.remote.response.common

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommodityProductSubscription(
    @Json(name = "_id") val id: String,
    @Json(name = "durationDays") val durationDays: Long,
    @Json(name = "price") val price: CommodityProductPrice,
    @Json(name = "default") val `default`: Boolean?,
    @Transient var bestValue: Boolean = false,
    @Transient var isSelected: Boolean = false
) : Parcelable {

    companion object {
        class SubscriptionParcelCreator : Parcelable.Creator<CommodityProductSubscription> {
            override fun createFromParcel(parcel: Parcel): CommodityProductSubscription {
                return let {
                    CommodityProductSubscription(
                        parcel.readString()!!,
                        parcel.readLong(),
                        CommodityProductPrice.CREATOR.createFromParcel(parcel),
                        when (parcel.readInt()) {
                            // A leading 0 marks a null default; otherwise a second int holds its
                            // value.
                            0 -> null
                            else -> parcel.readInt() != 0
                        },
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<CommodityProductSubscription?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CommodityProductSubscription> = SubscriptionParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeLong(durationDays)
        price.writeToParcel(dest, flags)
        // The nullable flag takes one or two ints: 0 for null, 1 then 1 for true, 1 then 0 for
        // false.
        `default`.let {
            when (it) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    dest.writeInt(if (it) 1 else 0)
                }
            }
        }
        // The two transient flags are written last, one int each, matching the final two reads in
        // createFromParcel.
        dest.writeInt(if (bestValue == true) 1 else 0)
        dest.writeInt(if (isSelected == true) 1 else 0)
    }
}
