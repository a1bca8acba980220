package app.download2

import app.home.model.DownloadableResourceAsset
import app.util.ImageFileUtils
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object AssetFileManager {

    /**
     * Moves an extracted asset to the final directory structure.
     *
     * This function uses coroutines and Flow for asynchronous execution.
     *
     * @param downloadableResourceAsset The asset to be moved.
     * @return A Flow that emits 'true' upon successful completion.
     */
    fun moveExtractedAsset(downloadableResourceAsset: DownloadableResourceAsset): Flow<Boolean> = flow {
        val extractedFolder = File(downloadableResourceAsset.basePath)
        // Directories whose names contain folderName are skipped, so the destination is never
        // taken as the source. listFiles order is unspecified, so with several candidates the
        // choice is arbitrary.
        val srcFile = extractedFolder.listFiles()?.firstOrNull {
            it.isDirectory && it.name.contains(downloadableResourceAsset.folderName).not()
        }
        // A missing or unreadable basePath (listFiles returns null) or no candidate directory
        // fails the flow with this exception; false is never emitted.
        if (srcFile == null) throw Exception("srcFile does not exist")

        val sourcePath = srcFile.absolutePath
        // For example, basePath /a and folderName x give /a/x.
        val dstPath = File(
            downloadableResourceAsset.basePath + File.separator + downloadableResourceAsset.folderName
        ).absolutePath

        ImageFileUtils.moveFile(sourcePath, dstPath)
        // Reached only after moveFile returns.
        emit(true)
    }

    /**
     * Decompresses and deletes a downloaded asset.
     *
     * This function uses coroutines and Flow for asynchronous execution.
     *
     * @param downloadableResourceAsset The asset to be decompressed and deleted.
     * @return A Flow that emits 'true' upon successful completion.
     */
    fun deleteAsset(downloadableResourceAsset: DownloadableResourceAsset): Flow<Boolean> = flow {
        val assetToDelete = File(
            downloadableResourceAsset.basePath + File.separator + downloadableResourceAsset.zipFileName
        )
        // Extraction runs before deletion, so if unzip throws, the archive is kept.
        assetToDelete.unzip()
        assetToDelete.delete()
        emit(true)
    }
}
