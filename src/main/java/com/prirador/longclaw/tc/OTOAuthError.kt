/*
 * Failure of a Truecaller OAuth flow: a numeric error code and an optional message.
 */
package com.prirador.longclaw.tc

data class OTOAuthError(
    val errorCode: Int,
    val errorMessage: String?
)
