/*
 * Payment states, read from JSON by name or from raw status strings through parseStatus.
 */
package com.fendavo.feature.payment

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PaymentStatus {
    SUCCESS,
    @SerialName("FAILED")
    FAILURE,
    PENDING,
    PENDING_VBV,
    REQUESTED;


    companion object{
        /**
         * Uppercases first, so "pending_vbv" yields PENDING_VBV and "failed" yields FAILURE; any
         * other unknown name makes valueOf throw.
         */
        fun parseStatus(status: String) = status.toUpperCase(Locale.current).let { if (it == "FAILED") FAILURE else PaymentStatus.valueOf(it) }
    }

}
