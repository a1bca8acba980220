/*
 * Holds a count and a coin amount as Longs, decoded from JSON by Moshi and flattened into a Parcel
 * as two longs, written and read in the same order.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
data class NextStreakCoinReward(
    @Json(name = "count")
    val count: Long,
    @Json(name = "coins")
    val coins: Long
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(count)
        parcel.writeLong(coins)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NextStreakCoinReward> {
        override fun createFromParcel(parcel: Parcel): NextStreakCoinReward {
            // Arguments evaluate left to right, so the first readLong is count and the second is
            // coins, mirroring writeToParcel.
            return NextStreakCoinReward(parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<NextStreakCoinReward?> {
            return arrayOfNulls(size)
        }
    }
}
