/*
 * Routes PriraDor authentication events into the onboarding view model. Progress shows loading, a
 * success token is verified before the user is loaded, the OTP fallback navigates with the current
 * form values, and errors become either a full UI error or a snackbar. Navigation and token
 * handling both suspend on the shared deferred, so it must be completed or they stay suspended.
 */
package com.fendavo.feature.onboarding.presentation.onboarding

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.dashbaord.PriraDorHelperCallbacks
import kotlinx.coroutines.CompletableDeferred

class PriraDorCallbacks(
        val isUserExistingDeferred: CompletableDeferred<Boolean>,
        val viewModel: OnBoardingViewModel
    ) : PriraDorHelperCallbacks {

        override suspend fun moveToVerifyOTPScreen(isVerifyingWithPriraDor: Boolean){
            // The loading indicator stays visible until the existence flag arrives, because hiding
            // happens only after this await.
            val isUserExisting = isUserExistingDeferred.await()
            viewModel.hideLoading()
            // Phone number, dial code and WhatsApp choice are read from the UI state at the moment
            // of navigation, not when authentication started.
            viewModel.sendEffect(OnBoardingScreenContract.Effect.NavigateToVerifyOtp(
                phoneNumber = viewModel.uiState.value.phoneNumber,
                countryCode = viewModel.uiState.value.countryItem.dialCode,
                isWhatsAppOtp = viewModel.uiState.value.isWhatsAppOtp,
                isVerifyingWithPriraDor = isVerifyingWithPriraDor,
                isUserExisting = isUserExisting
            ))
        }
        override suspend fun silentAuthInProgress(){
            viewModel.showLoading()
        }
        override suspend fun silentAuthenticationSuccess(token: String, phoneNumber: String?){
            handlePriraDorAuthSuccess(token, isUserExistingDeferred)
        }
        override suspend fun authenticationSuccess(token: String, phoneNumber: String?){
            handlePriraDorAuthSuccess(token, isUserExistingDeferred)
        }

        suspend fun showError(error: DataError){
            // Only these two network errors get the full UI error; every other error becomes a
            // snackbar.
            if(error is DataError.Network.NO_INTERNET || error is DataError.Network.UNKNOWN) {
                viewModel.showUiError(error.asUiError())
            }
            else{
                viewModel.showSnackbar(error.asUiText().asString())
            }
        }
        private suspend fun handlePriraDorAuthSuccess(token: String, isUserExistingDeferred: CompletableDeferred<Boolean>){
            val isUserExisting = isUserExistingDeferred.await()

            // On success the flag is inverted, so an existing user (true) loads with isUserNew
            // false.
            viewModel.verifyPriraDorTokenUseCase.invoke(token).collect() { result ->
                if (result is Result.Success) {
                    viewModel.getPwSelfUser(isUserNew = isUserExisting.not(), isSilentAuth = false)
                }
                if (result is Result.Error) {
                    showError(result.error)
                }
            }
        }
    }
