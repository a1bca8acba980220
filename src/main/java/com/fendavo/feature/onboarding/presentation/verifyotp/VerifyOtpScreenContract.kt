/*
 * Defines the inputs and outputs of the OTP verification screen. Event carries user and timer
 * actions in, State is the immutable snapshot the screen renders, and Effect carries one-off
 * navigation out. Every type is a sealed subclass or data class, so handlers can match
 * exhaustively and compare by value.
 */
package com.fendavo.feature.onboarding.presentation.verifyotp

interface VerifyOtpScreenContract {

    sealed class Event {
        data class SendOtp(
            val phoneNumber: String,
            val countryCode: String
        ) : Event()

        data class ChangeOtp(
            val otp: String
        ) : Event()

        /**
         * Carries no payload, since the entered code is only ever supplied through ChangeOtp.
         */
        data object VerifyOTP : Event()

        data object StartCountDownTimer : Event()

        /**
         * priraDorChannel defaults to null, so a plain ResendOtp() carries no channel choice.
         */
        data class ResendOtp(val priraDorChannel: String? = null) : Event()

        data object EditPhoneNumberClicked : Event()

        data object BackNavigationClicked : Event()

        /**
         * One event both opens and closes the help sheet, depending on isVisible.
         */
        data class ChangeHelpSheetState(
            val isVisible: Boolean
        ) : Event()

        data class OnOtpNotReceivedSubmit(
            val name: String,
            val email: String
        ) : Event()

        data class WhatsappOpted(val isWhatsappOpted: Boolean) : Event()
    }

    /**
     * By default the phone and OTP are empty, verification is disabled and the timer text starts
     * at "00:30".
     */
    data class State(
        val isLoading: Boolean = false,
        val phoneNumber: String = "",
        val countryCode: String = "",
        val otp: String = "",
        val isError: Boolean = false,
        val timeLeft: String = "00:30",
        val isVerifyButtonEnabled: Boolean = false,
        val isWhatsAppOpted: Boolean = false,
        val isHelpForOtpNotReceivedVisible: Boolean = false,
        val isHelpSheetVisible: Boolean = false
    )

    /**
     * Every effect is a payload-free data object, so each one names a fixed destination.
     */
    sealed class Effect {
        data object NavigateToPersonalisationScreen : Effect()

        data object NavigateToOnBoardingScreen : Effect()

        data object NavigateBack : Effect()

        data object NavigateToHomeScreen : Effect()
    }

}
