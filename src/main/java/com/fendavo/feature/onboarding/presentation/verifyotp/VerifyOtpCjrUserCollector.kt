/*
 * Handles the private-profile result that ends OTP login. On success it writes into the shared Ref
 * whether this profile has both a name and a class, updates the stored user with the phone number
 * and country code from the screen state, sends a login or signup tracking event, and sends one
 * navigation effect. Anyone holding the same Ref can read the flag after emit returns. On error it
 * shows a UI error or a snackbar.
 */
package com.fendavo.feature.onboarding.presentation.verifyotp

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.core.user.domain.model.PrivateProfile
import com.fendavo.core.user.domain.model.User
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json

/**
 * The Ref is written on success, while the Pw flag comes in as a plain Boolean and is only read.
 */
internal class VerifyOtpCjrUserCollector(
    private val viewModel: VerifyOtpViewModel,
    private val isNameAndGradeAvailableForCjrUser: Ref.BooleanRef,
    private val isNameAndGradeAvailableForPwUser: Boolean,
) : FlowCollector<Result<PrivateProfile, DataError>> {
    override suspend fun emit(value: Result<PrivateProfile, DataError>) {
        // Loading is hidden before branching, so it is cleared on both success and error.
        viewModel.hideLoading()
        when (value) {
            is Result.Success -> {
                // Both fields must be non-null and non-blank, for example name "A" with userClass
                // " " gives false.
                isNameAndGradeAvailableForCjrUser.element =
                    value.data.name.isNullOrBlank().not() && value.data.userClass.isNullOrBlank()
                        .not()
                // Home is chosen only when both flags are true, for example Cjr true and Pw false
                // still leads to personalisation.
                val shouldGoToPersonalisationScreen =
                    !isNameAndGradeAvailableForCjrUser.element || !isNameAndGradeAvailableForPwUser
                // first() reads the stored user once, suspending until the datastore flow emits.
                var user = viewModel.dataStore.user.first()
                var loggedInUser: User? = null

                // With no stored user nothing is saved or tracked, but navigation below still
                // happens.
                if (user != null) {
                    user = user.copy(
                        mobileNumber = viewModel.uiState.value.phoneNumber,
                        countryCode = viewModel.uiState.value.countryCode,
                    )
                    loggedInUser = user
                    // The updated user is saved as a JSON string, so saveUser and the serializer
                    // must agree on the User shape.
                    val userString = Json.encodeToString(User.serializer(), user)
                    viewModel.dataStore.saveUser(userString)
                    viewModel.analyticsLogger.initMoEngage(user)
                }

                if (loggedInUser != null)
                    // This branch runs only when accountAlreadyExists is true, so isNewUser is
                    // always false here.
                    if (viewModel.accountAlreadyExists)
                        viewModel.tracker.trackLoginSuccess(
                            userId = loggedInUser.pwId,
                            userName = loggedInUser.name,
                            userClass = loggedInUser.grade,
                            userCohort = loggedInUser.cohortId,
                            isNewUser = !viewModel.accountAlreadyExists,
                            userCountry = loggedInUser.countryGroup,
                            countryCode = loggedInUser.countryCode,
                            priraDorUsed = viewModel.isVerifyingWithPriraDor(),
                        )
                    else
                        viewModel.tracker.trackSignupSuccess(
                            userId = loggedInUser.pwId,
                            userName = loggedInUser.name,
                            userClass = loggedInUser.grade,
                            userCohort = loggedInUser.cohortId,
                            priraDorUsed = viewModel.verifyWithPriraDor,
                        )

                // Personalisation leaves the onboarded flag unset.
                if (shouldGoToPersonalisationScreen)
                    viewModel.sendEffect(VerifyOtpScreenContract.Effect.NavigateToPersonalisationScreen)
                else {
                    // The onboarded flag is saved before the home effect is sent.
                    viewModel.dataStore.saveUserOnBoarded(true)
                    viewModel.sendEffect(VerifyOtpScreenContract.Effect.NavigateToHomeScreen)
                }
            }

            is Result.Error -> {
                val error = value.error
                // Only NO_INTERNET and UNKNOWN network errors go to showUiError; every other error
                // becomes snackbar text.
                when (error) {
                    is DataError.Network.NO_INTERNET, is DataError.Network.UNKNOWN ->
                        viewModel.showUiError((error as DataError.Network).asUiError())

                    else -> viewModel.showSnackbar(error.asUiText().asString())
                }
            }
        }
    }
}
