/*
 * Enumerates the kinds of response the SDK reports, from initiation and verification to failure
 * and delivery status.
 */
package com.prirador.v2.android.sdk.dto

enum class ResponseTypes{
    INITIATE,
    VERIFY,
    ONETAP,
    OTP_AUTO_READ,
    FALLBACK_TRIGGERED,
    FAILED,
    SDK_READY,
    DELIVERY_STATUS
}
