package com.prirador.v2.android.sdk.network.model

import com.prirador.v2.android.sdk.dto.OneTapIdentity

internal data class Mobile(
    val logo: String?,
    val uiId: String,
    val value: String,
    val name: String?
)   {
    /**
     * The number is the identity; a null name or logo carries through.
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
