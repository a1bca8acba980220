/*
 * Carries streak data read from JSON by Moshi; only description is non-null, and Parcelize lets
 * instances pass through Android Parcels.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MyCurrentStreak(
    @Json(name = "streak")
    val streak: Long?,
    @Json(name = "description")
    val description: String,
    @Json(name = "nextStreakCoinReward")
    val nextStreakCoinReward: NextStreakCoinReward?,
    @Json(name = "newBadge")
    val newBadge: Benchmark?
) : Parcelable
