/*
 * Holds one video player action read from JSON: a required player type plus five flags that
 * default to false when their keys are absent.
 */
package com.fendavo.data.model

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class VideoPlayerAction(

    @Json(name = "type") val type: Type,
    @Json(name = "startFallbackToNativeTimer") val startFallbackToNativeTimer: Boolean = false,
    @Json(name = "startFailCountIncreaseTimer") val startFailCountIncreaseTimer: Boolean = false ,
    @Json(name = "forceWeb") val forceWeb : Boolean = false ,
    @Json(name = "forceNative") val forceNative : Boolean = false ,
    @Json(name = "directToNative") val directToNative : Boolean = false
){

    @Keep
    enum class Type(private val type: String) {
        WEB("WEB"),
        NATIVE("NATIVE");

        fun getType() = type
    }

}
