/*
 * Collects a referral-data string flow on Dispatchers.Default and starts a login through the
 * result of activity.a0() cast to LoginPresenter. The login path comes from the intent action
 * first and otherwise from the activity's highest-priority login config. A DEEPLINK_LOGIN intent
 * uses native login with country code plus phone number, while the FIREBASE and PW_NATIVE configs
 * use their own presenter calls. Emitted values pass on as referral data, with an empty string
 * turned into null. An upstream failure runs the same login without referral data. The activity
 * must already hold the phone number and OTP input, and for Firebase the user and ID token.
 */
package com.fendavo.ui.otpverification

import logging.Logger
import com.fendavo.data.remote.response.LoginConfigType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import presenter.LoginPresenter

class LoginFlowCoroutine(private val flow: Flow<String>, private val activity: OtpVerificationActivity) {

    /**
     * Suspends until the flow completes; each emitted value triggers one login call, so a flow
     * that emitted twice would log in twice.
     */
    suspend operator fun invoke() {
        // flowOn moves only the upstream emission to Dispatchers.Default; the collect block below
        // runs in the caller's coroutine context.
        flow.flowOn(Dispatchers.Default)
            // On failure the login goes on without referral data
            .catch {
                // catch only handles exceptions thrown upstream, so an exception thrown inside the
                // collect block below is not handled here.
                if (activity.intent.action == "DEEPLINK_LOGIN") {
                    (activity.a0() as LoginPresenter).loginNative(
                        activity.countryCode + activity.phoneNumber,
                        activity.otpInput
                    )
                    Logger.log(
                        OtpVerificationActivity::class.java.simpleName,
                        "getReferralDataAndLogin from NativeServiceProvider error : $it"
                    )
                } else {
                    // Config codes other than FIREBASE and PW_NATIVE reach the empty else branch
                    // and start no login.
                    when (activity.maxPriorityLoginConfig.code) {
                        LoginConfigType.FIREBASE -> {
                            // If either the Firebase user or the ID token is missing, no login
                            // call and no log are made, and the flow ends with nothing happening.
                            if (activity.firebaseUser != null && activity.idToken != null) {
                                (activity.a0() as LoginPresenter).loginFirebase(
                                    activity.firebaseUser?.uid ?: "",
                                    activity.idToken!!
                                )
                                Logger.log(
                                    OtpVerificationActivity::class.java.simpleName,
                                    "getReferralDataAndLogin from Firebase error : $it"
                                )
                            }
                        }

                        LoginConfigType.PW_NATIVE -> {
                            (activity.a0() as LoginPresenter).loginPwNative(
                                activity.phoneNumber,
                                activity.otpInput
                            )
                            Logger.log(
                                OtpVerificationActivity::class.java.simpleName,
                                "getReferralDataAndLogin from PwNative error : $it"
                            )
                        }

                        else -> {}
                    }

                }
            }
            .collect {
                if (activity.intent.action == "DEEPLINK_LOGIN") {
                    (activity.a0() as LoginPresenter).loginNative(
                        activity.countryCode + activity.phoneNumber,
                        activity.otpInput,
                        it.ifEmpty { null }
                    )
                    Logger.log(
                        OtpVerificationActivity::class.java.simpleName,
                        "getReferralDataAndLogin from NativeServiceProvider: success"
                    )
                } else {
                    when (activity.maxPriorityLoginConfig.code) {
                        LoginConfigType.FIREBASE -> {
                            if (activity.firebaseUser != null && activity.idToken != null) {
                                (activity.a0() as LoginPresenter).loginFirebase(
                                    activity.firebaseUser?.uid ?: "",
                                    activity.idToken!!,
                                    it.ifEmpty { null }
                                )
                                Logger.log(
                                    OtpVerificationActivity::class.java.simpleName,
                                    "getReferralDataAndLogin from Firebase: success"
                                )
                            }
                        }

                        // Unlike the other paths, PW_NATIVE login never receives the referral
                        // string, so success and failure make the same call.
                        LoginConfigType.PW_NATIVE -> {
                            (activity.a0() as LoginPresenter).loginPwNative(
                                activity.phoneNumber,
                                activity.otpInput
                            )
                            Logger.log(
                                OtpVerificationActivity::class.java.simpleName,
                                "getReferralDataAndLogin from PwAuth: success"
                            )
                        }

                        else -> {}
                    }
                }
            }
    }
}
