package com.prirador.v2.android.sdk.network.model

import com.prirador.v2.android.sdk.dto.OneTapIdentity

internal data class Email(
    val logo: String?,
    val uiId: String,
    val value: String,
    val name: String?
){
    /**
     * The email address is the identity; name and logo may stay null.
     */
    fun toOneTapIdentity(): OneTapIdentity {
        return OneTapIdentity(
            name = name,
            identity = value,
            uiId = uiId,
            logo = logo
        )
    }
}
