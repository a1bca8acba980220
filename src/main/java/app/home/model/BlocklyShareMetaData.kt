/*
 * Bundles an id, title, description and a non-null Bitmap into one immutable value.
 */
package app.home.model

import android.graphics.Bitmap

data class BlocklyShareMetaData(
    val materialId: String,
    val title: String,
    val description: String,
    val bitmap: Bitmap,
)
