/*
 * Groups onboarding questions under an id and a maxQuestions count, with two separate question
 * lists under the keys en and hi, all four required when read.
 */
package com.fendavo.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OnboardingQuestionData(
    @Json(name = "id")
    val id: String,
    @Json(name = "maxQuestions")
    val maxQuestions: Int,
    @Json(name = "en")
    val en: List<OnboardingQuestion>,
    @Json(name = "hi")
    val hi: List<OnboardingQuestion>,
) : Parcelable
