/*
 * Holds an ImagePlacement, an optional image, a title and text, and a nullable title colour that
 * is the only var.
 */
package app.home.model

import app.util.ImagePlacement

data class FeatureInfoData(
    val type: ImagePlacement,
    val image: String?,
    val title: String,
    val text: String,
    var titleTextColor: String? = null
)
