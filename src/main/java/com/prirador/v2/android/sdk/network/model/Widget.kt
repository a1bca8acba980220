/*
 * Holds optional widget background and border values as strings.
 */
package com.prirador.v2.android.sdk.network.model

data class Widget(
    val background: String?,
    val border: String?
)
