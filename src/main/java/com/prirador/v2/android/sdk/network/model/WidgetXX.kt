/*
 * Holds optional widget display settings such as layout, logo and watermark; any may be null.
 */
package com.prirador.v2.android.sdk.network.model

data class WidgetXX(
    val borderRadius: Int?,
    val buttonStyle: String?,
    val header : String?,
    val layout: String?,
    val logo: String?,
    val socialButtonLayout: String?,
    val watermark: Boolean?
)
