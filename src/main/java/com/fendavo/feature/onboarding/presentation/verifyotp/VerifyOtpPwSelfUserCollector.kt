/*
 * Handles the self-profile result. On success it records in the shared Ref whether the profile has
 * a name and a grade, then passes that flag to viewModel.getCjrUser. On error it shows no-internet
 * and unknown network failures as a UI error and all others as a snackbar.
 */
package com.fendavo.feature.onboarding.presentation.verifyotp

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.core.user.domain.model.PwUserSelfProfile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class VerifyOtpPwSelfUserCollector(
    private val isNameAndGradeAvailableForPwUser: Ref.BooleanRef,
    private val viewModel: VerifyOtpViewModel,
) : FlowCollector<Result<PwUserSelfProfile, DataError>> {
    /**
     * Unlike the other two collectors, this emit does not call hideLoading.
     */
    override suspend fun emit(value: Result<PwUserSelfProfile, DataError>) {
        when (value) {
            is Result.Success -> {
                // Name needs only to be non-empty, so a whitespace-only name passes, unlike the
                // blank check in the Cjr collector.
                isNameAndGradeAvailableForPwUser.element =
                    value.data.name.isNotEmpty() && !value.data.grade.isNullOrEmpty()
                // The flag goes both into the Ref and, by value, into getCjrUser.
                viewModel.getCjrUser(isNameAndGradeAvailableForPwUser.element)
            }

            is Result.Error -> {
                val error = value.error
                when (error) {
                    is DataError.Network.NO_INTERNET, is DataError.Network.UNKNOWN ->
                        viewModel.showUiError((error as DataError.Network).asUiError())

                    else -> viewModel.showSnackbar(error.asUiText().asString())
                }
            }
        }
    }
}
