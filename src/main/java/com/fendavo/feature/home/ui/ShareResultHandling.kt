/*
 * Handles the result of fetching share media for HomeViewModel. It hides loading before the image
 * download starts. It then downloads the returned image through downloadAndSaveImageUseCase and
 * sends an OpenShareChooser effect with the share text and the download result.
 */
package com.fendavo.feature.home.ui

import com.fendavo.core.appData.domain.model.ShareMediaData
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.arch.presentation.viewmodel.extensions.hideLoading
import io.github.aakira.napier.Napier

internal suspend fun HomeViewModel.handleShareResult(
    result: Result<ShareMediaData, DataError>,
) {
    hideLoading()
    when (result) {
        is Result.Success -> {
            val data = result.data
            val imageResult = downloadAndSaveImageUseCase.invoke(data.image)
            // Only a successful download sends the effect. A failure here or in the fetch is only
            // logged, so no chooser opens.
            when (imageResult) {
                is Result.Success -> {
                    sendEffect(
                        HomeScreenContract.Effect.OpenShareChooser(
                            data.shareText,
                            imageResult.data,
                        )
                    )
                }
                is Result.Error -> {
                    val error = imageResult.error
                    Napier.e("Error occurred: $error")
                }
            }
        }
        is Result.Error -> {
            val error = result.error
            Napier.e("Error occurred: $error")
        }
    }
}
