/*
 * Channel list, identifier type and mandatory and verified flags, all nullable.
 */
package com.prirador.v2.android.sdk.network.model

data class ChannelConfig(
    val channel: List<Channel>?,
    val identifierType: String?,
    val mandatory: Boolean?,
    val verified: Boolean?
)
