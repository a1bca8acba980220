package com.fendavo.feature.onboarding.presentation.onboarding

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.core.user.domain.model.PwUserSelfProfile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class PwSelfUserCollector(
    private val isNameAndGradeAvailableForPwUser: Ref.BooleanRef,
    private val viewModel: OnBoardingViewModel,
    private val isUserNew: Boolean,
    private val isFromTrueCaller: Boolean
) : FlowCollector<Result<PwUserSelfProfile, DataError>> {

    override suspend fun emit(value: Result<PwUserSelfProfile, DataError>) {
        when (value) {
            is Result.Success -> {
                val name = value.data.name
                val grade = value.data.grade
                // Written through the shared Ref so the caller that built this collector can read
                // it after collection. True only when name is non-empty and grade is neither null
                // nor empty.
                isNameAndGradeAvailableForPwUser.element =
                    name.isNotEmpty() && !grade.isNullOrEmpty()
                viewModel.getCjrUser(
                    isNameAndGradeAvailableForPwUser = isNameAndGradeAvailableForPwUser.element,
                    isUserNew = isUserNew,
                    isFromTrueCaller
                )
            }

            is Result.Error -> {
                val error = value.error
                // Offline and unknown network errors go to the full UI error state. Every other
                // error is shown only as snackbar text.
                if (error is DataError.Network.NO_INTERNET || error is DataError.Network.UNKNOWN) {
                    viewModel.showUiError(error.asUiError())
                } else {
                    viewModel.showSnackbar(error.asUiText().asString())
                }
            }
        }
    }
}
