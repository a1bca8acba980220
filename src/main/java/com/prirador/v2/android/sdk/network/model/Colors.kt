/*
 * Internal holder of nullable color sections and a theme string.
 */
package com.prirador.v2.android.sdk.network.model

internal data class Colors(
    val cta: Cta?,
    val input: Input?,
    val social: Social?,
    val text: Text?,
    val theme: String?,
    val widget: Widget?
)
