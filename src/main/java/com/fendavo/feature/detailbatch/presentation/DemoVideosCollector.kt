package com.fendavo.feature.detailbatch.presentation

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.asUiError
import com.fendavo.core.arch.presentation.asUiText
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import com.fendavo.core.arch.presentation.viewmodel.extensions.showSnackbar
import com.fendavo.core.arch.presentation.viewmodel.extensions.showUiError
import com.fendavo.feature.detailbatch.domain.model.AllDemoVideo

import kotlinx.coroutines.flow.FlowCollector

/**
 * DemoVideosCollector handles the demo video results emitted for the detailed batch screen.
 *
 * @property viewModel The DetailedBatchViewModel instance
 */
internal class DemoVideosCollector(
    private val viewModel: DetailedBatchViewModel,
) : FlowCollector<Result<AllDemoVideo, DataError>> {

    /**
     * Hides the loading indicator and handles the emitted result.
     *
     * If the result is of type `Result.Success`, it updates the UI state with the demo videos.
     * If the result is a `Result.Error` of type NO_INTERNET or UNKNOWN, it shows a UI error;
     * any other error is shown as a snackbar message.
     */
    override suspend fun emit(value: Result<AllDemoVideo, DataError>) {
        with(viewModel) {
            // Called before the branch, so loading is hidden on success and on error.
            hideLoading()
            when (value) {
                is Result.Success -> {
                    val demoVideos = value.data

                    // Only the videos list is kept from AllDemoVideo. Each success replaces the
                    // previous list rather than appending to it.
                    setState {
                        copy(
                            demoVideos = (demoVideos.videos),
                        )
                    }
                }

                is Result.Error -> {
                    // On error, demoVideos keeps its earlier value. NO_INTERNET and UNKNOWN go to
                    // showUiError, and any other DataError is shown as snackbar text.
                    when (value.error) {
                        is DataError.Network.NO_INTERNET -> {
                            showUiError(value.error.asUiError())
                        }

                        is DataError.Network.UNKNOWN -> {
                            showUiError(value.error.asUiError())
                        }

                        else -> {
                            val errorMessage = value.error.asUiText().asString()
                            showSnackbar(errorMessage)
                        }
                    }
                }
            }
        }
    }
}
