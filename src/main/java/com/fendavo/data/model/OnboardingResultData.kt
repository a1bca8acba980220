/*
 * Holds one onboarding result decoded by a Moshi adapter: four required strings and two
 * OnboardingResult values under en and hi, made Parcelable through @Parcelize.
 */
package com.fendavo.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class OnboardingResultData(
    @Json(name = "id") val id: String,
    @Json(name = "btnTarget") val btnTarget: String,
    @Json(name = "courseId") val courseId: String,
    @Json(name = "previewLink") val previewLink: String,
    @Json(name = "en") val en: OnboardingResult,
    @Json(name = "hi") val hi: OnboardingResult,
): Parcelable
