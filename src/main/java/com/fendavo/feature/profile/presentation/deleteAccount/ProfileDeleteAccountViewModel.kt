/*
 * Runs the account-deletion screen. It fills in the phone number and country code from the
 * current-user stream, and it turns UI events into state changes or navigation effects. Starting
 * the OTP timer also requests an OTP. When the typed OTP is verified, deactivation follows with
 * the stored reason, and only after that does the dialog type become Success. Verification and
 * deactivation share one loading span, and countDownTimerJob lets a restarted countdown replace
 * the running one.
 */
package com.fendavo.feature.profile.presentation.deleteAccount

import cafe.adriel.voyager.core.model.screenModelScope
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.core.user.domain.useCase.LogoutUseCase
import com.fendavo.feature.profile.domain.DeactivateAccountUseCase
import com.fendavo.feature.profile.domain.GetCurrentUserUseCase
import com.fendavo.feature.profile.domain.GetOtpForAccountDeletionUseCase
import com.fendavo.feature.profile.domain.VerifyOtpForAccountDeletionUseCase
import com.fendavo.util.formatSecondsToMMSS
import com.evdaren.core.utils.SessionUtils
import io.github.aakira.napier.Napier
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * BaseViewModel supplies the setState, sendEffect and uiState used below, with State, Event and
 * Effect taken from ProfileDeleteAccountScreenContract.
 */
class ProfileDeleteAccountViewModel(
    private val getOtpForAccountDeletionUseCase: GetOtpForAccountDeletionUseCase,
    private val verifyOtpForAccountDeletionUseCase: VerifyOtpForAccountDeletionUseCase,
    private val deactivateAccountUseCase: DeactivateAccountUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val logoutUseCase: LogoutUseCase,
) : BaseViewModel<ProfileDeleteAccountScreenContract.State, ProfileDeleteAccountScreenContract.Event, ProfileDeleteAccountScreenContract.Effect>() {

    /**
     * Null until the first StartOtpTimer event, then it holds the latest countdown coroutine so a
     * restart can cancel it.
     */
    private var countDownTimerJob: Job? = null

    init {
        screenModelScope.launch {
            // This collection lasts as long as screenModelScope, so each new user emission
            // refreshes the phone fields, and a null user leaves the earlier values unchanged.
            getCurrentUserUseCase().collect { user ->
                if (user != null) {
                    setState {
                        copy(
                            phoneNumber = user.mobileNumber,
                            countryCode = user.countryCode
                        )
                    }
                }

            }
        }

    }

    override fun getInitialState(): ProfileDeleteAccountScreenContract.State {
        return ProfileDeleteAccountScreenContract.State()
    }

    override fun processEvent(event: ProfileDeleteAccountScreenContract.Event) {
        when (event) {

            // Back and Cancel both lead to the same NavigateBack effect.
            ProfileDeleteAccountScreenContract.Event.OnBackNavigationClicked -> {
                screenModelScope.launch {
                    sendEffect(ProfileDeleteAccountScreenContract.Effect.NavigateBack)
                }
            }

            ProfileDeleteAccountScreenContract.Event.OnCancelClicked -> {
                screenModelScope.launch {
                    sendEffect(ProfileDeleteAccountScreenContract.Effect.NavigateBack)
                }
            }

            // Continue only opens the closure sheet, and no network call is made until
            // StartOtpTimer arrives.
            ProfileDeleteAccountScreenContract.Event.OnContinueClicked -> {
                setState {
                    copy(
                        showAccountClosureBottomSheet = true
                    )
                }
            }

            is ProfileDeleteAccountScreenContract.Event.StartOtpTimer -> {
                // The countdown starts before the OTP request goes out and keeps running even if
                // the request returns an error.
                handleStartOtpTimerEvent(event.seconds)
                sendOtpForAccountDeletion()
            }

            is ProfileDeleteAccountScreenContract.Event.OnAccountDeletionReason -> {

                setState {
                    copy(reason = event.reason)
                }
            }

            // Verification reads otp from state when it runs, so the ChangeOtp events for the full
            // code must already be handled.
            ProfileDeleteAccountScreenContract.Event.OnVerifyOtp -> {
                Napier.d("Account Deletion Initiated", tag = "message")
                verifyOtpAndDelete()
            }

            is ProfileDeleteAccountScreenContract.Event.ChangeOtp -> {
                // Typing a new OTP clears isError, so a failed verification stops being flagged
                // while the user edits.
                setState {
                    copy(
                        otp = event.otp,
                        isError = false
                    )
                }
            }

            // This only clears the input and the error flag, and the new code itself is requested
            // when StartOtpTimer is dispatched.
            ProfileDeleteAccountScreenContract.Event.ResendOtp -> {
                setState {
                    copy(
                        otp = "",
                        isError = false
                    )
                }
            }

            ProfileDeleteAccountScreenContract.Event.Logout -> {
                logout()
            }

            is ProfileDeleteAccountScreenContract.Event.ChangeAccountDeletionDialogType -> {
                setState { copy(accountDeletionDialogType = event.accountDeletionDialogType) }
            }
        }
    }

    /**
     * Shows loading for the whole logout request and hides it in both branches before reporting
     * the outcome.
     */
    private fun logout() {
        screenModelScope.launch {

            showLoading()

            logoutUseCase().collect { result ->
                when (result) {
                    is Result.Error -> {
                        val error = result.error
                        hideLoading()
                        when (error) {
                            is DataError.Network.NO_INTERNET, is DataError.Network.UNKNOWN -> showUiError(
                                error.asUiError()
                            )

                            else -> showSnackbar(error.asUiText().asString())
                        }
                    }

                    is Result.Success -> {
                        val message = result.data

                        hideLoading()
                        sendEffect(ProfileDeleteAccountScreenContract.Effect.LogoutSuccessFul)
                        // The session flag is written only after LogoutSuccessFul has been sent,
                        // and only on success.
                        SessionUtils.saveTruCallerBottomSheetStatus(false)
                    }
                }
            }
        }
    }

    /**
     * No loading is shown here, and the success data is not read, so the screen changes only when
     * the request fails.
     */
    private fun sendOtpForAccountDeletion() {
        screenModelScope.launch {
            getOtpForAccountDeletionUseCase().collect { result ->
                when (result) {
                    is Result.Error -> {
                        val error = result.error
                        when (error) {
                            is DataError.Network.NO_INTERNET, is DataError.Network.UNKNOWN -> showUiError(
                                error.asUiError()
                            )

                            else -> showSnackbar(error.asUiText().asString())
                        }
                    }

                    is Result.Success -> {
                        // Errors take the same route in every call of this class: NO_INTERNET and
                        // UNKNOWN go to showUiError, all others to a snackbar.
                        val data = result.data
                    }
                }
            }
        }
    }

    private fun verifyOtpAndDelete() {

        // Loading is shown before the launch so it appears at once. It is hidden by the error
        // branch below or later by deactivateAccount, never on verification success alone.
        showLoading()

        screenModelScope.launch {
            verifyOtpForAccountDeletionUseCase(
                otp = uiState.value.otp
            ).collect { result ->
                when (result) {
                    is Result.Error -> {
                        val error = result.error
                        hideLoading()
                        // Marking isError keeps the entered otp in state, so the user can correct
                        // it and verify again.
                        setState { uiState.value.copy(isError = true) }
                        when (error) {
                            is DataError.Network.NO_INTERNET, is DataError.Network.UNKNOWN -> showUiError(
                                error.asUiError()
                            )

                            else -> showSnackbar(error.asUiText().asString())
                        }
                    }

                    is Result.Success -> {
                        val data = result.data

                        // Deactivation starts only after verification succeeds, and it passes the
                        // reason from state while loading is still visible.
                        deactivateAccount(uiState.value.reason)

                    }
                }
            }
        }
    }

    private fun deactivateAccount(reason: String) {
        screenModelScope.launch {
            // The OTP is sent as an Int, so the state string must be digits that fit in an Int,
            // and leading zeros are lost: "012345" is sent as 12345.
            deactivateAccountUseCase(reason = reason, otp = uiState.value.otp.toInt()).collect { result ->
                when (result) {
                    is Result.Error -> {
                        val error = result.error
                        hideLoading()
                        when (error) {
                            is DataError.Network.NO_INTERNET, is DataError.Network.UNKNOWN -> showUiError(
                                error.asUiError()
                            )

                            else -> showSnackbar(error.asUiText().asString())
                        }
                    }
                    is Result.Success -> {
                        val data = result.data
                        hideLoading()
                        // This is the only place that sets the Success dialog type, so that dialog
                        // appears only after both calls succeed.
                        setState { copy(accountDeletionDialogType = AccountDeletionDialogTypes.Success) }
                    }
                }
            }
        }
    }

    private fun handleStartOtpTimerEvent(timeInSeconds: Int) {

        // Cancelling the previous countdown first stops two timers from writing otpCountDownTimerValue at the
        // same time when the timer is restarted.
        countDownTimerJob?.cancel()

        countDownTimerJob = screenModelScope.launch {
            // With timeInSeconds = 3 the loop runs four passes: it shows 3, 2 and 1 with a
            // one-second delay after each, then shows 0 and at once clears the value to "" on the
            // last pass.
            var initialSeconds = timeInSeconds
            // One extra tick so the timer is cleared once it reaches zero
            repeat(timeInSeconds + 1) {

                // Once the coroutine is no longer active, a pass does nothing but cancel the job
                // stored in countDownTimerJob.
                if (!isActive) countDownTimerJob?.cancel()
                else {
                    setState {
                        copy(
                            otpCountDownTimerValue = formatSecondsToMMSS(
                                initialSeconds
                            )
                        )
                    }

                    // With timeInSeconds = 0 only this branch runs, so 0 is shown and cleared at
                    // once. A negative value makes repeat run no passes, which leaves the last
                    // shown value in place.
                    if (initialSeconds <= 0) {
                        setState { copy(otpCountDownTimerValue = "") }
                    } else {
                        delay(1.seconds)
                        initialSeconds--
                    }
                }
            }
        }
    }

}
