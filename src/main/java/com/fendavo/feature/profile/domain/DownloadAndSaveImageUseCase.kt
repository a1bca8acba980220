/*
 * Downloads an image from a URL, saves its bytes under a fixed file name, and wraps whatever the
 * saver returns in a success result.
 */
package com.fendavo.feature.profile.domain

import com.fendavo.core.arch.domain.Result
import com.fendavo.util.error.FileError
import com.fendavo.util.media.ImageDownloader
import com.fendavo.util.media.ImageSaver
import io.github.aakira.napier.Napier

class DownloadAndSaveImageUseCase(private val imageDownloader: ImageDownloader,
    private val imageSaver: ImageSaver) {
    suspend operator fun invoke(imageUrl:String): Result<String,FileError>{
        // A null download is reported as IMAGE_SAVE_ERROR; the save step's return value is always
        // wrapped as Success.
        val imageBytes=imageDownloader(imageUrl) ?: return Result.Error(FileError.Media.IMAGE_SAVE_ERROR)
        // Every call saves to the same name, shareImage.png.
        return imageSaver.saveImage(imageBytes,"shareImage.png").let {
            Napier.d("imageTest: Image saved : $it")
            Result.Success(it)
        }
    }
}
