/*
 * Bundles four optional UI styling sections, any of which may be null.
 */
package com.prirador.v2.android.sdk.network.model

internal data class UiConfig(
    val colors: Colors?,
    val general: General?,
    val sx: Sx?,
    val widget: WidgetXX?
)
