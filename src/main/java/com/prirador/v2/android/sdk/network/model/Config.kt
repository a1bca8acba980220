/*
 * Holds nullable feature flags and a language string; any field may be absent.
 */
package com.prirador.v2.android.sdk.network.model

internal data class Config(
    val isPopUpDisabled: Boolean?,
    val isSecureSdkEnabled: Boolean?,
    val isSilentAuthEnabled: Boolean?,
    val isWebauthnEnabled: Boolean?,
    val isWebauthnRegistered: Boolean?,
    val lang: String?
)
