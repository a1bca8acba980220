/*
 * Holds one trial entry's icon, title and subtitle from JSON, plus two position flags that live
 * only in memory. All five values travel through a Parcel in one fixed order.
 */
package com.fendavo.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrialInfo(
    @Json(name = "icon") val icon: String,
    @Json(name = "title") val title: String,
    @Json(name = "subTitle") val subTitle: String,
    @Transient var isFirst: Boolean = false,
    @Transient var isLast: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Booleans are written as 1 or 0, and createFromParcel must read the five values in exactly
     * this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(icon)
        writeString(title)
        writeString(subTitle)
        writeInt(if (isFirst) 1 else 0)
        writeInt(if (isLast) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TrialInfo> {
        /**
         * The three strings must be non-null here: a null read makes readString()!! throw.
         */
        override fun createFromParcel(parcel: Parcel): TrialInfo = parcel.run {
            TrialInfo(
                icon = readString()!!,
                title = readString()!!,
                subTitle = readString()!!,
                isFirst = readInt() != 0,
                isLast = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TrialInfo?> = arrayOfNulls(size)
    }
}
