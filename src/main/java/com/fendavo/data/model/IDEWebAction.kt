package com.fendavo.data.model

import androidx.annotation.Keep
import com.fendavo.data.remote.response.Material
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * IDE WebView 側のアクションです。
 *
 * @param type アクションのタイプ
 * @param material マテリアル
 * @param language 言語
 */
@JsonClass(generateAdapter = true)
data class IDEWebAction(
    @Json(name = "type")
    val type: Type = Type.UNKNOWN,
    @Json(name = "material")
    val material: Material? = null,
    @Json(name = "language")
    val language: String? = null,
) {
    /**
     * Kept from shrinking like the native action type. UNKNOWN applies only when "type" is absent,
     * and INIT is the sole other value.
     */
    @Keep
    enum class Type(val type: String) {
        /**
         * 不明なアクション
         */
        UNKNOWN("UNKNOWN"),

        /**
         * 初期化のアクション
         */
        INIT("INIT"),
    }
}
