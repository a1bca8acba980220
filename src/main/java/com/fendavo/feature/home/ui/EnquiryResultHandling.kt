/*
 * Turns the result of a raise-enquiry request into HomeViewModel feedback. On success it shows a
 * confirmation snackbar, closes the enquiry dialog and calls initData. On failure it shows a
 * snackbar chosen by error type. Loading is hidden in both branches.
 */
package com.fendavo.feature.home.ui

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar

internal suspend fun HomeViewModel.handleEnquiryResult(
    result1: Result<String, DataError>,
) {
    when (result1) {
        is Result.Success -> {
            val data = result1.data
            hideLoading()
            showSnackbar("Our team will reach out to you shortly to help you book your slot.")
            setState {
                copy(showRaiseEnquiryDialog = false)
            }
            initData()
        }

        is Result.Error -> {
            val error = result1.error
            hideLoading()
            // NO_INTERNET and UNKNOWN share one fixed message, and every other DataError is mapped
            // through asUiText.
            when (error) {
                is DataError.Network.NO_INTERNET -> {
                    showSnackbar("Network Interrupted")
                }

                is DataError.Network.UNKNOWN -> {
                    showSnackbar("Network Interrupted")
                }

                else -> {
                    showSnackbar(error.asUiText().asString())
                }
            }
        }
    }
}
