/*
 * Holds the reward home payload: a coin total and lists of pathways, commodities and rule strings,
 * all declared non-null. Parcelize lets it travel in a Bundle or Intent.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
@Parcelize
data class RewardHomeData(

    @Json(name = "totalCoins")
    val totalCoins: Long,

    @Json(name = "pathways")
    val pathways: List<RewardPathway>,

    @Json(name = "commodities")
    val commodities: List<RewardCommodity>,

    @Json(name = "rules")
    val rules: List<String>

) : Parcelable
