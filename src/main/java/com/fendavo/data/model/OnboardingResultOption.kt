/*
 * Holds one onboarding result choice, a thumbnail string and a text, read from JSON and passed
 * around as a Parcelable.
 */
package com.fendavo.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class OnboardingResultOption(
	@Json(name = "thumbnail")
	val thumbnail: String,
	@Json(name = "text")
	val text: String
) : Parcelable
