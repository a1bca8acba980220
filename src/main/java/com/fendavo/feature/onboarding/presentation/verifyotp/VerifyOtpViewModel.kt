/*
 * Holds the OTP screen's number, code and sheets, and sends each server call's flow to a collector
 * class that receives this view model. Those collectors and the screen move the flow on through
 * the public setters and suspend methods. accountAlreadyExists and verifyWithPriraDor are set from
 * outside before VerifyOTP and ResendOtp read them. The resend countdown lives in a single job,
 * which startTimer replaces.
 */
package com.fendavo.feature.onboarding.presentation.verifyotp

import cafe.adriel.voyager.core.model.screenModelScope
import com.fendavo.core.analytics.AnalyticsLogger
import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.remoteConfig.PriraDorEntry
import com.fendavo.core.remoteConfig.RemoteConfigRepository
import com.fendavo.feature.dashbaord.PriraDorHelper
import com.fendavo.feature.dashbaord.PriraDorHelperCallbacks
import com.fendavo.feature.onboarding.domain.GetOtpForLoginUseCase
import com.fendavo.feature.onboarding.domain.GetOtpForSignUpUseCase
import com.fendavo.feature.onboarding.domain.GetPrivateProfileUseCase
import com.fendavo.feature.onboarding.domain.GetPwSelfUserUseCase
import com.fendavo.feature.onboarding.domain.OtpNotReceivedUseCase
import com.fendavo.feature.onboarding.domain.ResendOtpUseCase
import com.fendavo.feature.onboarding.domain.VerifyOtpUseCase
import com.fendavo.feature.onboarding.domain.VerifyPriraDorTokenUseCase
import com.fendavo.feature.onboarding.presentation.verifyotp.VerifyOtpScreenContract.Effect
import com.fendavo.feature.onboarding.presentation.verifyotp.VerifyOtpScreenContract.Event
import com.fendavo.feature.onboarding.presentation.verifyotp.VerifyOtpScreenContract.State
import com.fendavo.util.getPriraDorConfig
import com.fendavo.widgets.startOtpListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * OTP entry: sends the login OTP (sign-up OTP when the number has no account), verifies the code,
 * then reads both profiles to pick home or personalisation. A code that PriraDor sent is checked
 * by PriraDor, and the token it gives signs in.
 */
class VerifyOtpViewModel(
    private val getOtpForLoginUseCase: GetOtpForLoginUseCase,
    private val getOtpForSignUpUseCase: GetOtpForSignUpUseCase,
    private val resendOtpUseCase: ResendOtpUseCase,
    private val verifyOtpUseCase: VerifyOtpUseCase,
    private val otpNotReceivedUseCase: OtpNotReceivedUseCase,
    private val getPwSelfUserUseCase: GetPwSelfUserUseCase,
    private val getPrivateProfileUseCase: GetPrivateProfileUseCase,
    remoteConfigRepository: RemoteConfigRepository,
    val dataStore: AppPreferencesDataStore,
    val analyticsLogger: AnalyticsLogger,
    val tracker: Tracker,
    private val priraDorHelper: PriraDorHelper,
    private val verifyPriraDorTokenUseCase: VerifyPriraDorTokenUseCase,
) : BaseViewModel<State, Event, Effect>() {

    /** OTP length and resend channels; with no entry for this platform the Verify button stays off. */
    val priraDorConfig: PriraDorEntry? = getPriraDorConfig(remoteConfigRepository)

    /**
     * Set through accountAlreadyExists(); here it is read only for tracking, where the tracked
     * user type is its negation.
     */
    var accountAlreadyExists = false
    /**
     * Chooses between PriraDor and the server for VerifyOTP, and is passed on to the resend
     * tracking.
     */
    var verifyWithPriraDor = false
    /**
     * Only one countdown runs at a time, because startTimer cancels this job before it launches a
     * new one.
     */
    var job: Job? = null

    override fun getInitialState() = State()

    fun accountAlreadyExists(isUserExisting: Boolean) {
        accountAlreadyExists = isUserExisting
    }

    fun verifyOtpWithPriraDor(isVerifying: Boolean) {
        verifyWithPriraDor = isVerifying
    }

    fun isVerifyingWithPriraDor() = verifyWithPriraDor

    /**
     * A PriraDor token is checked with the server through the same collector as a server OTP, so
     * both routes end the same way.
     */
    private val priraDorCallbacks = object : PriraDorHelperCallbacks {
        override suspend fun authenticationSuccess(token: String, phoneNumber: String?) =
            verifyPriraDorTokenUseCase(token).collect(VerifyOtpVerifyCollector(this@VerifyOtpViewModel))

        override suspend fun authenticationFailure(code: String?, errorMessage: String) {
            // Hides the loading that VerifyOTP showed, marks the code as wrong and shows
            // PriraDor's message.
            hideLoading()
            setState { copy(isError = true) }
            showSnackbar(errorMessage)
        }
    }

    override fun processEvent(event: Event) {
        when (event) {
            is Event.SendOtp -> {
                // Stored first, because verify, resend and sign-up all read the number and country
                // code from the state.
                setState { copy(phoneNumber = event.phoneNumber, countryCode = event.countryCode) }
                // The SMS Retriever listens before the code is asked for; a code it reads fills the field.
                startOtpListener({ processEvent(Event.ChangeOtp(it)) }, priraDorConfig?.otpLength ?: 4)
                // The login OTP is always asked for first; smsType(null) follows the user's
                // WhatsApp opt-in.
                screenModelScope.launch {
                    getOtpForLoginUseCase(event.phoneNumber, event.countryCode, smsType(null))
                        .collect(SendOtpForLoginCollector(this@VerifyOtpViewModel))
                }
            }
            is Event.ChangeOtp -> setState { copy(otp = event.otp) }
            Event.VerifyOTP -> screenModelScope.launch {
                // Tracked before the verification path is chosen.
                tracker.trackVerifyOTPButtonClicked(!accountAlreadyExists, false)
                showLoading()
                if (verifyWithPriraDor) {
                    // The code sent is the one that ChangeOtp last stored, whether it was typed or
                    // read by the SMS listener.
                    priraDorHelper.verifyOtp(uiState.value.phoneNumber, uiState.value.countryCode, uiState.value.otp, priraDorCallbacks)
                } else {
                    verifyOtpUseCase(uiState.value.phoneNumber, uiState.value.otp)
                        .collect(VerifyOtpVerifyCollector(this@VerifyOtpViewModel))
                }
            }
            Event.StartCountDownTimer -> startTimer()
            is Event.ResendOtp -> screenModelScope.launch {
                // The tracked user type is the negation of accountAlreadyExists, as in VerifyOTP.
                tracker.otpResendClickEvent(!accountAlreadyExists, verifyWithPriraDor)
                // A user who asks again for the code is offered the "OTP not received" help.
                setState { copy(isHelpForOtpNotReceivedVisible = true) }
                showLoading()
                // When the event names a channel, that channel decides; a null channel falls back
                // to the WhatsApp opt-in.
                resendOtpUseCase(uiState.value.phoneNumber, uiState.value.countryCode, smsType(event.priraDorChannel))
                    .collect(ResendOtpCollector(this@VerifyOtpViewModel))
                // Restarted only after the resend flow finishes collecting, because collect
                // suspends until the flow completes.
                startTimer()
            }
            // Tracked, then the screen goes back to phone entry.
            Event.EditPhoneNumberClicked -> screenModelScope.launch {
                tracker.trackPhoneEditClicked(!accountAlreadyExists)
                sendEffect(Effect.NavigateToOnBoardingScreen)
            }
            Event.BackNavigationClicked -> screenModelScope.launch { sendEffect(Effect.NavigateBack) }
            is Event.ChangeHelpSheetState -> setState { copy(isHelpSheetVisible = event.isVisible) }
            is Event.OnOtpNotReceivedSubmit -> screenModelScope.launch {
                showLoading()
                // The help request is collected by the same collector as a resend.
                otpNotReceivedUseCase(event.name, uiState.value.phoneNumber, event.email)
                    .collect(ResendOtpCollector(this@VerifyOtpViewModel))
                // The help sheet closes only after that collection ends.
                setState { copy(isHelpSheetVisible = false) }
            }
            is Event.WhatsappOpted -> setState { copy(isWhatsAppOpted = event.isWhatsappOpted) }
        }
    }

    /** 1 asks the server for a WhatsApp message, 0 for an SMS. */
    private fun smsType(channel: String?) =
        if (channel == "WHATSAPP" || (channel == null && uiState.value.isWhatsAppOpted)) 1 else 0

    private fun startTimer() {
        job?.cancel()
        // Runs the countdown with 30 as its start value, in screenModelScope.
        job = screenModelScope.launch { runOtpTimer(this@VerifyOtpViewModel, 30) }
    }

    suspend fun sendOtpForSignUp() {
        // Uses the same stored number and country code, and the same channel rule, as the login
        // OTP.
        getOtpForSignUpUseCase(uiState.value.phoneNumber, uiState.value.countryCode, smsType(null))
            .collect(SendOtpForSignUpCollector(this))
    }

    fun otpVerifyErrorEvent(userType: String) = tracker.otpVerifyError(userType)

    suspend fun getPwSelfUser() {
        showLoading()
        // Shows loading first; each call gets a fresh BooleanRef for its collector.
        getPwSelfUserUseCase().collect(VerifyOtpPwSelfUserCollector(Ref.BooleanRef(), this))
    }

    suspend fun getCjrUser(isNameAndGradeAvailableForPwUser: Boolean) {
        // Unlike getPwSelfUser, this shows no loading of its own; each call gets a fresh
        // BooleanRef.
        getPrivateProfileUseCase().collect(
            VerifyOtpCjrUserCollector(this, Ref.BooleanRef(), isNameAndGradeAvailableForPwUser)
        )
    }
}
