/*
 * Enumerates four authentication medium constants that carry no extra data.
 */
package com.prirador.v2.android.sdk.dto

enum class AuthenticationMedium {
    PHONE,
    EMAIL,
    OAUTH,
    WEB_AUTHN
}
