/*
 * Holds the list of login services and an optional admin login entry. Moshi reads it from JSON,
 * and it can be passed between Android components as a Parcelable.
 */
package com.fendavo.data.remote.response

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
@Parcelize
data class LoginServices(@Json(name = "services") val services: List<LoginConfigData>,
                        @Json(name = "adminLogin") val adminLogin: AdminLogin? = null,):Parcelable
