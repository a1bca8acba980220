package com.prirador.v2.android.sdk.network.model

import com.prirador.v2.android.sdk.dto.OneTapIdentity

data class Mobile(
    val logo: String?,
    val uiId: String,
    val value: String,
    val name: String?
)   {
    /**
     * Maps name to identityType and uiId to channelType; a null name or logo carries through.
     */
    fun toOneTapIdentity(): OneTapIdentity {
        return OneTapIdentity(
            identityType = name,
            identityValue = value,
            channelType = uiId,
            channelLogo = logo
        )
    }
}
