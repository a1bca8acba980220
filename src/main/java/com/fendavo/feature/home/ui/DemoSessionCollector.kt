/*
 * Applies each demo-session result from a flow to the home view model for one grade, fixed at
 * construction. A success merges the sessions of every cohort with that grade into the UI state.
 * An error is shown as a UI error or a snackbar.
 */
package com.fendavo.feature.home.ui

import androidx.compose.runtime.toMutableStateList
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.home.ui.domain.model.AllDemoSessions
import kotlinx.coroutines.flow.FlowCollector

internal class DemoSessionCollector(
    private val viewModel: HomeViewModel,
    private val grade: String
) : FlowCollector<Result<AllDemoSessions, DataError>> {
    override suspend fun emit(result: Result<AllDemoSessions, DataError>) {
        if (result is Result.Success) {
            val data = result.data
            // Keys are (cohort, grade) pairs; collect every session of this grade
            val sessions = data.demoSessions.filterKeys { key ->
                key.second == grade
            }.values.flatten()
            // The whole demoSessions list is replaced. If no key matches the grade, it becomes
            // empty.
            viewModel.setState {
                copy(
                    demoSessions = sessions.toMutableStateList()
                )
            }
        }

        if (result is Result.Error) {
            // No-internet and unknown network errors go to showUiError. Every other error becomes
            // a snackbar.
            when (val error = result.error) {
                is DataError.Network.NO_INTERNET, is DataError.Network.UNKNOWN -> {
                    viewModel.showUiError((error as DataError.Network).asUiError())
                }
                else -> {
                    viewModel.showSnackbar(error.asUiText().asString())
                }
            }
        }
    }
}
