package com.fendavo.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ネイティブ側のアクションです。
 *
 * @param type アクションのタイプ
 * @param materialId マテリアルID
 * @param data データ
 * @param addon アドオン
 * @param extra 追加データ
 */
@JsonClass(generateAdapter = true)
data class IDENativeAction(
    @Json(name = "type")
    val type: Type = Type.UNKNOWN,
    @Json(name = "materialId")
    val materialId: String? = null,
    @Json(name = "data")
    val data: String? = null,
    @Json(name = "addon")
    val addon: String? = null,
    @Json(name = "extra")
    val extra: String? = null
) {
    /**
     * Keep stops the shrinker from stripping or renaming these constants, which are reached
     * reflectively. UNKNOWN is only the constructor default for an absent "type"; this class maps
     * no unrecognised string to it.
     */
    @Keep
    enum class Type(val type: String) {
        /**
         * 不明なアクション
         */
        UNKNOWN("UNKNOWN"),

        /**
         * 戻るアクション
         */
        BACK("BACK"),

        /**
         * ヒントのアクション
         */
        HINT("HINT"),

        /**
         * 次へのアクション
         */
        NEXT("NEXT"),

        /**
         * 完了のアクション
         */
        DONE("DONE"),

        /**
         * アナリティクスのアクション
         */
        ANALYTICS("ANALYTICS"),

        /**
         * シェアのアクション
         */
        SHARE("SHARE"),

        /**
         * サジェスションのアクション
         */
        SUGGESTION("SUGGESTION"),

        /**
         * エラーのアクション
         */
        ERROR("ERROR"),
    }
}
