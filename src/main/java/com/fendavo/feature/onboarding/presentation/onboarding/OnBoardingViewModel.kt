/*
 * Turns the phone-entry screen's events into state changes or navigation effects, sending each
 * effect from a coroutine in screenModelScope. ContinueClicked takes one of two paths, chosen by
 * priraDorInitialized, which only initialisePriraDorIfEnabled sets, so that call has to finish
 * before Continue for the PriraDor path to be taken. Without PriraDor, the account check runs
 * under a loading indicator and its answer goes with NavigateToVerifyOtp. With PriraDor, the check
 * runs in its own coroutine and its answer reaches PriraDorCallbacks through a
 * CompletableDeferred. After sign-in, getPwSelfUser and getCjrUser read the two profiles, and
 * getCjrUser picks the next screen.
 */
package com.fendavo.feature.onboarding.presentation.onboarding

import android.app.Activity
import cafe.adriel.voyager.core.model.screenModelScope
import com.fendavo.core.analytics.AnalyticsLogger
import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.core.remoteConfig.RemoteConfigRepository
import com.fendavo.feature.dashbaord.PriraDorHelper
import com.fendavo.feature.dashbaord.PriraDorInitialisationCallback
import com.fendavo.feature.onboarding.domain.GetPrivateProfileUseCase
import com.fendavo.feature.onboarding.domain.GetPwSelfUserUseCase
import com.fendavo.feature.onboarding.domain.VerifyPriraDorTokenUseCase
import com.fendavo.feature.onboarding.presentation.onboarding.OnBoardingScreenContract.Effect
import com.fendavo.feature.onboarding.presentation.onboarding.OnBoardingScreenContract.Event
import com.fendavo.feature.onboarding.presentation.onboarding.OnBoardingScreenContract.State
import com.fendavo.feature.profile.domain.model.CheckUserExistingUseCase
import com.fendavo.util.ContextUtils
import com.fendavo.util.getPriraDorConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Phone-number entry: keeps the number and country, asks the server whether the number has an
 * account and then moves on to the OTP screen, or, with PriraDor started, signs the number in
 * through PriraDor while that check runs.
 */
class OnBoardingViewModel(
    private val checkUserExistingUseCase: CheckUserExistingUseCase,
    val verifyPriraDorTokenUseCase: VerifyPriraDorTokenUseCase,
    private val getPwSelfUserUseCase: GetPwSelfUserUseCase,
    private val getPrivateProfileUseCase: GetPrivateProfileUseCase,
    private val store: AppPreferencesDataStore,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val analyticsLogger: AnalyticsLogger,
    private val tracker: Tracker,
    private val priraDorHelper: PriraDorHelper,
) : BaseViewModel<State, Event, Effect>() {

    /**
     * Stays false when the config has no app id, when no Activity is current, or when the SDK
     * reports failure; it selects the path continueWithPhoneNumber takes and is what
     * isTrueCallerEnabled reports.
     */
    private var priraDorInitialized = false

    override fun getInitialState() = State()

    override fun processEvent(event: Event) {
        when (event) {
            is Event.ChangeBottomSheetVisibility -> setState { copy(isBottomSheetVisible = event.isVisible) }
            is Event.ChangeCurrentCountry -> setState { copy(countryItem = event.countryItem) }
            is Event.PhoneNumberChange -> setState { copy(phoneNumber = event.phoneNumber) }
            is Event.TermsOrPrivacyClicked -> screenModelScope.launch {
                sendEffect(Effect.NavigateToWebViewScreen(event.url, event.title))
            }
            // The work runs in screenModelScope, so it is cancelled along with the screen model.
            Event.ContinueClicked -> screenModelScope.launch { continueWithPhoneNumber() }
        }
    }

    private suspend fun continueWithPhoneNumber() {
        // Tracked once, before either path is chosen.
        tracker.trackPhoneNoVerificationNext()
        if (priraDorInitialized) {
            // UserExistenceCollector gets the check's results and this deferred goes to
            // PriraDorCallbacks as well, so the check and the PriraDor sign-in run side by side
            // instead of one after the other.
            val isUserExistingDeferred = CompletableDeferred<Boolean>()
            // A separate coroutine, so startPhoneAuth below is called without waiting for the
            // server check.
            screenModelScope.launch {
                checkUserExistingUseCase(uiState.value.phoneNumber.trim()).collect(UserExistenceCollector(isUserExistingDeferred))
            }
            // The number is trimmed here just as it is for the check, and the dial code comes from
            // the selected country.
            priraDorHelper.startPhoneAuth(uiState.value.phoneNumber.trim(), uiState.value.countryItem.dialCode,
                PriraDorCallbacks(isUserExistingDeferred, this))
            // This path shows no loading and sends no NavigateToVerifyOtp here; what follows comes
            // from the callbacks.
            return
        }
        showLoading()
        // first() takes only the first emission and then stops collecting, so the screen waits on
        // exactly one answer.
        val isUserExisting = checkUserExistingUseCase(uiState.value.phoneNumber.trim()).first()
        hideLoading()
        // isVerifyingWithPriraDor is false because this path never starts PriraDor; the OTP screen
        // still gets whether the account exists.
        sendEffect(
            Effect.NavigateToVerifyOtp(
                phoneNumber = uiState.value.phoneNumber.trim(),
                countryCode = uiState.value.countryItem.dialCode,
                isWhatsAppOtp = uiState.value.isWhatsAppOtp,
                isVerifyingWithPriraDor = false,
                isUserExisting = isUserExisting
            )
        )
    }

    fun sendLoginPageEvent() = tracker.trackLoginPage()

    /**
     * Makes the same tracker call that continueWithPhoneNumber makes at its start.
     */
    fun sendMoveToOTPVerification() = tracker.trackPhoneNoVerificationNext()

    fun isPriraDorInitialized(): Boolean = priraDorInitialized

    /**
     * PriraDor is switched on by the remote config entry (its app id); this returns once the SDK
     * has started or failed to.
     */
    suspend fun initialisePriraDorIfEnabled() {
        // A missing config or a missing app id gives an empty string, which the blank check below
        // turns into an early return.
        val appId = getPriraDorConfig(remoteConfigRepository)?.appId.orEmpty()
        // The current context may not be an Activity; the safe cast then gives null and
        // initialisation is skipped.
        val activity = ContextUtils.currentContext as? Activity
        if (appId.isBlank() || activity == null) return
        // Suspends until the SDK's callback resumes the continuation with its result, so callers
        // see the final flag once this returns.
        priraDorInitialized = suspendCancellableCoroutine { continuation ->
            priraDorHelper.initialise(activity, appId, object : PriraDorInitialisationCallback {
                override suspend fun onInitialized(successful: Boolean) = continuation.resume(successful)
            })
        }
    }

    suspend fun isTrueCallerEnabled() {
        // Reports the flag as it stands, which is false until initialisePriraDorIfEnabled has
        // succeeded.
        sendEffect(Effect.TrueCallerWithPriraDorEnabled(priraDorInitialized))
    }

    suspend fun getPwSelfUser(isUserNew: Boolean, isSilentAuth: Boolean) {
        // Each call gets a fresh BooleanRef, which the collector keeps across all the emissions of
        // this one collection.
        getPwSelfUserUseCase().collect(PwSelfUserCollector(Ref.BooleanRef(), this, isUserNew, isSilentAuth))
    }

    /**
     * Users whose name and class are known on both servers go home; the others are asked for them.
     */
    suspend fun getCjrUser(isNameAndGradeAvailableForPwUser: Boolean, isUserNew: Boolean, isFromTrueCaller: Boolean) {
        // Every emission is handled: each Success may navigate, and each Error shows an error.
        getPrivateProfileUseCase().collect { result ->
            if (result is Result.Success) {
                analyticsLogger.initMoEngage(store.user.first())
                // Both the name and the class must be non-blank; a null or whitespace-only value
                // counts as missing.
                val isNameAndGradeAvailable = !result.data.name.isNullOrBlank() && !result.data.userClass.isNullOrBlank()
                // All three conditions must hold. For example, name "A" and class "10" with the
                // other profile complete but isUserNew true still go to personalisation.
                if (isNameAndGradeAvailable && isNameAndGradeAvailableForPwUser && !isUserNew) {
                    // The onboarded flag is saved only on the path to home.
                    store.saveUserOnBoarded(true)
                    sendEffect(Effect.NavigateToHomeScreen)
                } else {
                    sendEffect(Effect.NavigateToPersonalisationScreen)
                }
            }
            if (result is Result.Error) {
                val error = result.error
                hideLoading()
                // No-internet and unknown network errors get the full UI error; every other error
                // shows its message in a snackbar.
                if (error is DataError.Network.NO_INTERNET || error is DataError.Network.UNKNOWN) {
                    showUiError(error.asUiError())
                } else {
                    showSnackbar(error.asUiText().asString())
                }
            }
        }
    }
}
