/*
 * Serializable image record whose nullable backing fields map the JSON keys baseUrl, name and key;
 * its getters pass each field through getValue, and getImgUrl builds a URL from two of them.
 */
package com.evdaren.core.network.data.dto

import com.evdaren.core.extensions.getValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageDto(
    val _id: String? = null,
    @SerialName("baseUrl") var _baseUrl: String? = null,
    @SerialName("name") val _name: String? = null,
    @SerialName("key") var _key: String? = null,
) {
    val id: String
        get() = _id.getValue()

    val baseUrl: String
        get() = _baseUrl.getValue()

    val name: String
        get() = _name.getValue()

    fun getKey(): String {
        return _key.getValue()
    }

    /**
     * Plain concatenation of baseUrl and key, with no separator inserted between them.
     */
    fun getImgUrl(): String {
        return baseUrl + getKey()
    }
}
