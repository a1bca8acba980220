package com.prirador.v2.android.sdk.network.model

import com.prirador.v2.android.sdk.dto.OneTapIdentity

internal data class Email(
    val logo: String?,
    val uiId: String,
    val value: String,
    val name: String?
){
    /**
     * The email address goes into intent and logo into iconUrl; name may stay null.
     */
    fun toOneTapIdentity(): OneTapIdentity {
        return OneTapIdentity(
            name = name,
            intent = value,
            uiId = uiId,
            iconUrl = logo
        )
    }
}
