/*
 * Carries a commodity id and its onboarding entries, read from JSON through Moshi and passed
 * between Android components as a Parcelable. writeToParcel and createFromParcel must handle the
 * same fields in the same order: the id, the entry count, then each entry.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommodityOnboardingInfoData(
    @Json(name = "commodityId") val commodityId: String,
    @Json(name = "onboardingInfo") val onboardingInfo: List<OnboardingInfo>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(commodityId)
        // The count goes ahead of the entries so that createFromParcel knows how many to read
        // back.
        parcel.writeInt(onboardingInfo.size)
        onboardingInfo.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommodityOnboardingInfoData> {
        override fun createFromParcel(parcel: Parcel): CommodityOnboardingInfoData {
            val commodityId = parcel.readString()
            val size = parcel.readInt()
            val onboardingInfo = ArrayList<OnboardingInfo>(size)
            repeat(size) {
                onboardingInfo.add(OnboardingInfo.CREATOR.createFromParcel(parcel))
            }
            // A null id read from the parcel throws NullPointerException here.
            return CommodityOnboardingInfoData(commodityId!!, onboardingInfo)
        }

        override fun newArray(size: Int): Array<CommodityOnboardingInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
