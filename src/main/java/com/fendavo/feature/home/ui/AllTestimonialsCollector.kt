/*
 * Applies each testimonials result to HomeViewModel. A success replaces allTestimonials in state.
 * An error is shown as a full UI error when it is a NO_INTERNET or UNKNOWN network error, and as a
 * snackbar otherwise.
 */
package com.fendavo.feature.home.ui

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.home.ui.domain.model.AllTestimonials

import kotlinx.coroutines.flow.FlowCollector

internal class AllTestimonialsCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Result<AllTestimonials, DataError>> {

    override suspend fun emit(value: Result<AllTestimonials, DataError>) {
        when (value) {
            is Result.Success -> {
                val data = value.data
                viewModel.setState { copy(allTestimonials = data.testimonial) }
            }

            else -> Unit
        }

        // Errors are handled in this second when, separate from the first, and an error leaves
        // allTestimonials untouched. A Result case that is neither Success nor Error falls through
        // both blocks and does nothing.
        when (value) {
            is Result.Error -> {
                val error = value.error
                when (error) {
                    is DataError.Network.NO_INTERNET, is DataError.Network.UNKNOWN -> {
                        viewModel.showUiError(error.asUiError())
                    }

                    else -> viewModel.showSnackbar(error.asUiText().asString())
                }
            }

            else -> Unit
        }
    }
}
