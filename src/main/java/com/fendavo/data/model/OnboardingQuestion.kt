/*
 * Holds one onboarding question as read from JSON through Moshi and passed between Android
 * components as a Parcelable; prevQuestion is the only field that may be null.
 */
package com.fendavo.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OnboardingQuestion(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "statement")
    val statement: String,
    @Json(name = "prevQuestion")
    val prevQuestion: Long?,
    @Json(name = "options")
    val options: List<OnboardingOption>,
    @Json(name = "position")
    val position: Long
) : Parcelable
