/*
 * Carries a commodity id with its sales entries, loaded by Moshi and moved between Android
 * components as a Parcelable. The parcel layout is the id, then the entry count, then each entry
 * in list order.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class CommoditySalesInfoData(
    @Json(name = "commodityId") val commodityId: String,
    @Json(name = "salesInfo") val salesInfo: List<SalesInfo>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(commodityId)
        parcel.writeInt(salesInfo.size)
        salesInfo.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommoditySalesInfoData> {
        override fun createFromParcel(parcel: Parcel): CommoditySalesInfoData {
            val commodityId = parcel.readString()
            val size = parcel.readInt()
            val salesInfo = ArrayList<SalesInfo>(size)
            repeat(size) {
                // parcelableCreator looks up the Parcelable.Creator of SalesInfo, which is called
                // once per counted entry and reads the entries back in the order they were
                // written.
                salesInfo.add(parcelableCreator<SalesInfo>().createFromParcel(parcel))
            }
            // A null id from the parcel throws NullPointerException.
            return CommoditySalesInfoData(commodityId!!, salesInfo)
        }

        override fun newArray(size: Int): Array<CommoditySalesInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
