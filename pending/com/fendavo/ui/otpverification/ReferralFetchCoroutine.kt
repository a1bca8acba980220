/*
 * Emits the result of activity.fetchDeviceIdAsync() into the given collector as a string, or an
 * empty string if anything throws. The downstream login therefore receives a value even when
 * fetching fails.
 */
package com.fendavo.ui.otpverification

import logging.Logger
import kotlinx.coroutines.flow.FlowCollector

class ReferralFetchCoroutine(
    private val activity: OtpVerificationActivity,
    private val collector: FlowCollector<String>
) {

    suspend operator fun invoke() {
        // Any Exception lands in the catch, including one thrown by the first emit.
        try {
            val firstReferringParams = activity.fetchDeviceIdAsync()
            collector.emit(firstReferringParams.toString())
            Logger.log(
                OtpVerificationActivity::class.java.simpleName,
                "getReferralDataAndLogin : firstReferringParams : $firstReferringParams"
            )
        } catch (e: Exception) {
            // An empty string stands for missing referral data
            collector.emit("")
            Logger.log(
                OtpVerificationActivity::class.java.simpleName,
                "getReferralDataAndLogin : withTimeout Exception : $e"
            )
        }
    }
}
