/*
 * Parcelable payload holding a list of phone strings and a service string, with its JSON adapter
 * generated by Moshi codegen.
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
data class AdminLogin(
    @Json(name = "phones")
    val phones: List<String>,
    @Json(name = "service")
    val service: String
) : Parcelable
