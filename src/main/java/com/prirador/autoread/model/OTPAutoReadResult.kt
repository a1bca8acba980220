package com.prirador.autoread.model

/**
 * Outcome of one OTP auto-read: the code, or the reason it could not be read.
 */
data class OTPAutoReadResult(
  val otp: String? = null,
  val error: String? = null,
)
