/*
 * Holds the list of TrialInfo entries decoded from the trialInfo key, and can be passed in a
 * Parcel.
 */
package com.fendavo.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SubscriptionFreeTrialInfo(
    @Json(name = "trialInfo")
    val trialInfo: List<TrialInfo>
) : Parcelable
