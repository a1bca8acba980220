/*
 * Holds one authentication's status, token, user, channel and delivery details, WebAuthn
 * registration flag and optional error details.
 */
package com.prirador.v2.android.sdk.network.model

data class AuthDetail(
    val asId: String,
    val channel: String?,
    val communicationDelivered: Boolean,
    val isCrossDevice: Boolean?,
    val status: String,
    val token: String,
    val uiId: String,
    val user: User,
    val webauthnRegistered: Boolean,
    val communicationMode: String?,
    val errorDetails: String?
)
