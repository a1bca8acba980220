/*
 * Bundles a frame bitmap with its id, title, description and a nullable WhatsApp-share flag.
 */
package app.home.model

import android.graphics.Bitmap

data class ProfileFrameShareMetaData(
    val frameId: String,
    val title: String,
    val description: String,
    val bitmap: Bitmap,
    val isWhatsAppShare: Boolean?
)
