package com.fendavo.feature.onboarding.presentation.onboarding

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.onboarding.domain.model.auth.VerifyOtpResponse
import kotlinx.coroutines.flow.FlowCollector

internal class TrueCallerAuthResultCollector(
    val viewModel: OnBoardingViewModel,
    val callbacks: PriraDorCallbacks
) : FlowCollector<Result<VerifyOtpResponse, DataError>> {

    /**
     * Unlike the PriraDor path, the new-user flag comes straight from the verify response, and
     * errors reuse the PriraDor display rules.
     */
    override suspend fun emit(value: Result<VerifyOtpResponse, DataError>) {
        if(value is Result.Success) {
            viewModel.getPwSelfUser(value.data.isUserNew, true)
        }
        if (value is Result.Error) {
            callbacks.showError(value.error)
        }
    }
}
