package com.fendavo.feature.onboarding.presentation.verifyotp

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SendOtpForSignUpCollector(private val model: VerifyOtpViewModel) :
    FlowCollector<Result<GeneralResponse, DataError>> {

    override suspend fun emit(value: Result<GeneralResponse, DataError>) {
        if (value is Result.Success) {
            val response = value.data
            model.showSnackbar("OTP Sent")

            // Track OTP sent event
            model.tracker.trackOtpSent(true, model.isVerifyingWithPriraDor())
        }

        if (value is Result.Error) {
            val error = value.error

            // Track OTP sent failed event
            model.tracker.trackOtpSentFailed(error.toString(), true)

            // Any other error, including non-network ones, is turned into snackbar text through
            // asUiText.
            if (error is DataError.Network.NO_INTERNET || error is DataError.Network.UNKNOWN) {
                model.showUiError((error as DataError.Network).asUiError())
                return
            }

            val text = error.asUiText()

            model.showSnackbar(text.asString())
        }
    }
}
