/*
 * Holds a title and description, plus a bitmap and a WhatsApp flag that both default to null.
 */
package app.home.model

import android.graphics.Bitmap

data class DeeplinkShareMetaData(
    val title: String,
    val description: String,
    val bitmap: Bitmap? = null,
    val isWhatsAppShare: Boolean? = null
)
