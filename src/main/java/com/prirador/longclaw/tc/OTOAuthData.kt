package com.prirador.longclaw.tc

/**
 * A granted Truecaller OAuth flow: the code to exchange and the state it was started with.
 */
data class OTOAuthData(
    val authorizationCode: String,
    val state: String
)
