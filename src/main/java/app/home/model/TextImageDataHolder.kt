/*
 * Pairs a TextImageType with optional text and an optional image URL, both null by default.
 */
package app.home.model

import app.util.TextImageType

data class TextImageDataHolder(
    val type: TextImageType,
    val text: String? = null,
    val imageUrl : String? = null
)
