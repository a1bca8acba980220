/*
 * Applies slot results, a map from string keys to slot lists, to the home screen state. Each
 * result hides the loading indicator first. A non-empty success replaces `slots` and logs it. An
 * error is sent either to a full UI error or to a snackbar.
 */
package com.fendavo.feature.home.ui

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.slot.data.dto.Slot
import io.github.aakira.napier.Napier
import kotlinx.coroutines.flow.FlowCollector

internal class FetchSlotsCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Result<Map<String, List<Slot>>, DataError>> {
    override suspend fun emit(value: Result<Map<String, List<Slot>>, DataError>) {
        if (value is Result.Success) {
            val data = value.data
            // Hiding before the emptiness check means an empty result still ends loading.
            viewModel.hideLoading()
            // An empty map leaves the previously stored slots in place.
            if (data.isNotEmpty()) {
                Napier.i("Slots - $data", tag = "Tamsin-Slots")
                viewModel.setState {
                    copy(slots = data)
                }
            }
        }
        if (value is Result.Error) {
            viewModel.hideLoading()
            // Same routing as the profile collector: NO_INTERNET and UNKNOWN use the network UI
            // error, and the rest use snackbar text.
            when (value.error) {
                DataError.Network.NO_INTERNET,
                DataError.Network.UNKNOWN -> viewModel.showUiError((value.error as DataError.Network).asUiError())

                else -> {
                    val errorText = value.error.asUiText()
                    viewModel.showSnackbar(errorText.asString())
                }
            }
        }
    }

}
