/*
 * Applies each teacher-detail result to the view model's state. The loader is hidden before either
 * branch runs, so every emission ends loading whatever its outcome. Success stores the detail and
 * opens the teacher bottom sheet. Errors change no state and are reported by kind: network
 * failures go through showUiError and all others appear as a snackbar of their text.
 */
package com.fendavo.feature.detailbatch.presentation

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.detailbatch.domain.model.TeacherDetail
import kotlinx.coroutines.flow.FlowCollector

class TeacherDetailCollector(private val viewModel: DetailedBatchViewModel) :
    FlowCollector<Result<TeacherDetail, DataError>> {

    override suspend fun emit(value: Result<TeacherDetail, DataError>) {

        viewModel.hideLoading()

        when (value) {
            is Result.Success -> {
                val data = value.data
                // The sheet is shown only here; an error keeps whatever teacherDetail
                // the state already had.
                viewModel.setState {
                    copy(
                        teacherDetail = data,
                        isTeacherBottomSheetVisible = true
                    )
                }
            }

            is Result.Error -> {
                when (val error = value.error) {

                    is DataError.Network.NO_INTERNET,
                    is DataError.Network.UNKNOWN -> {
                        // The cast cannot fail, because only the two Network entries matched above
                        // reach this branch.
                        val e = (value.error as DataError.Network).asUiError()
                        viewModel.showUiError(e)
                    }

                    else -> {
                        val e = error.asUiText().asString()
                        viewModel.showSnackbar(e)
                    }
                }
            }
        }

    }

}
