/*
 * Holds a streak count and two badge strings that are read from JSON, and travels between Android
 * components as a Parcelable. count and coin are @Transient, so BenchmarkJsonAdapter never reads
 * or writes them, yet they are carried in the parcel.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class Benchmark constructor(
    @Json(name = "streak")
    val streak: Long,
    @Json(name = "badge")
    val badge: String,
    @Json(name = "lockedBadge")
    val lockedBadge: String,
    @Transient var count: Long = 0L,
    @Transient var coin: Long = 0L
) : Parcelable {
    /**
     * The write order (streak, badge, lockedBadge, count, coin) must match the read order in
     * createFromParcel, or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(streak)
        parcel.writeString(badge)
        parcel.writeString(lockedBadge)
        parcel.writeLong(count)
        parcel.writeLong(coin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Benchmark> {
        /**
         * The !! makes a null string read from the parcel throw instead of building a Benchmark
         * with a null badge.
         */
        override fun createFromParcel(parcel: Parcel): Benchmark {
            return Benchmark(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Benchmark?> {
            return arrayOfNulls(size)
        }
    }
}
