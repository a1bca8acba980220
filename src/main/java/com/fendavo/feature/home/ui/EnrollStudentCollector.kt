/*
 * Handles each result of a batch enrollment flow for the home view model. Loading is hidden first
 * for every result. Success confirms the enrollment and triggers a data refresh, while errors are
 * reported by kind.
 */
package com.fendavo.feature.home.ui

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.onboarding.domain.model.auth.GeneralResponse
import kotlinx.coroutines.flow.FlowCollector

class EnrollStudentCollector(
    private val model: HomeViewModel,
) : FlowCollector<Result<GeneralResponse, DataError>> {
    override suspend fun emit(value: Result<GeneralResponse, DataError>) {
        // Runs before branching, so neither outcome leaves the loader showing.
        model.hideLoading()
        if (value is Result.Success) {
            val data = value.data
            model.showSnackbar("You have successfully enrolled in the batch")
            model.handleRefreshDataEvent()
            return
        }
        if (value is Result.Error) {
            when (val error: DataError = value.error) {
                is DataError.Network.NO_INTERNET, is DataError.Network.UNKNOWN -> {
                    model.showUiError((error as DataError.Network).asUiError())
                }
                else -> {
                    model.showSnackbar(error.asUiText().asString())
                }
            }
        }
    }
}
