/*
 * Groups the screen's immutable State, the Events it takes in and the data-free Effects it sends
 * out as one contract.
 */
package com.fendavo.feature.profile.presentation.deleteAccount

interface ProfileDeleteAccountScreenContract {

    /**
     * Every field has a default, so State() starts with empty text, no sheet, no error and the
     * Warning dialog type.
     */
    data class State(
        val userName: String = "",
        val showAccountClosureBottomSheet: Boolean = false,
        val otpCountDownTimerValue: String = "",
        val otp: String = "",
        val reason: String = "",
        val phoneNumber: String = "",
        val countryCode: String = "",
        val isError: Boolean = false,
        val accountDeletionDialogType: AccountDeletionDialogTypes = AccountDeletionDialogTypes.Warning
    )

    sealed class Event {
        data object OnBackNavigationClicked : Event()
        data object Logout : Event()
        data object OnCancelClicked : Event()
        data object OnContinueClicked : Event()
        data class OnAccountDeletionReason(val reason: String) : Event()
        data class ChangeAccountDeletionDialogType(val accountDeletionDialogType: AccountDeletionDialogTypes) :
            Event()

        data object ResendOtp : Event()
        data class ChangeOtp(val otp: String) : Event()
        data object OnVerifyOtp : Event()
        /**
         * Takes the countdown length as whole seconds, while State keeps the shown timer value as
         * a String.
         */
        data class StartOtpTimer(val seconds: Int) : Event()
    }

    /**
     * Effects carry no data and name an action, not a value to keep in State.
     */
    sealed class Effect {
        data object ShowAccountClosureDialog : Effect()
        data object LogoutSuccessFul : Effect()
        data object NavigateBack : Effect()
    }
}
