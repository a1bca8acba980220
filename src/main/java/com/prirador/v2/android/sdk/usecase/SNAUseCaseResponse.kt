/*
 * Holds optional token, UID and timer settings together with an optional array of responses;
 * equals and hashCode are overridden so instances with equal array contents compare and hash
 * alike.
 */
package com.prirador.v2.android.sdk.usecase

import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.TokenAsIdUIdAndTimerSettings

internal data class SNAUseCaseResponse(
    val tokenAsIdUIdAndTimerSettings : TokenAsIdUIdAndTimerSettings?,
    val priradorResponse : Array<PriradorResponse>?
) {
    // the response array is compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SNAUseCaseResponse

        if (tokenAsIdUIdAndTimerSettings != other.tokenAsIdUIdAndTimerSettings) return false
        // contentEquals treats two null arrays as equal, and a null array as unequal to a non-null
        // one.
        if (!priradorResponse.contentEquals(other.priradorResponse)) return false

        return true
    }

    override fun hashCode(): Int {
        // A null settings object hashes as 0, and so does a null array, so an instance with both
        // fields null hashes to 0.
        return (tokenAsIdUIdAndTimerSettings?.hashCode() ?: 0) * 31 + priradorResponse.contentHashCode()
    }
}
