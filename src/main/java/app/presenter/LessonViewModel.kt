/*
 * Prepares a lesson's zip asset: it builds the asset's paths from the storage directory, the id
 * and the URL, and skips all work when the extracted folder already exists. Otherwise it wipes the
 * id's folder, checks the network, downloads the zip, and on completion has AssetFileManager
 * delete and then move the extracted files. completeLiveData turns true when a download starts and
 * false after a successful unzip or after the first failure in a row for an asset URL.
 * failedAssetUrl, shared by the error and success paths, tracks that run of failures.
 */
package app.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.EventLogger
import app.base.BaseViewModel
import app.download2.AssetDownloader
import app.download2.AssetFileManager
import app.helper.CurrentlySubjectLearningHelper
import app.home.model.DownloadableResourceAsset
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.CrashReporter
import app.util.ImageFileUtils
import com.fendavo.data.remote.response.ZenlaLia
import com.downloader.Error as DownloadError
import com.downloader.Progress as DownloadProgress
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import logging.Logger

class LessonViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val fileDownloader: AssetDownloader,
    private val directory: File,
    private val currentlySubjectLearningHelper: CurrentlySubjectLearningHelper,
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {


    lateinit var zenlaLia: ZenlaLia
    var isChapterComplete = false
    val loadingLiveData = MutableLiveData<Boolean>()
    val completeLiveData = MutableLiveData<Boolean>()
    private val progressLiveData = MutableLiveData<DownloadProgress>()
    val unzipStatusLiveData = MutableLiveData<Boolean>()

    /**
     * Assigned as soon as the download flow is collected, before the folder check, so it is set
     * even when no download follows. Reading it unset throws, so callers check
     * hasDownloadableResourceAsset first.
     */
    lateinit var downloadableResourceAsset: DownloadableResourceAsset

    // A false completeLiveData makes VelmeVoFragment reload the page, which downloads a missing
    // asset again. Only the first failure in a row for an asset posts it, so a lasting error does
    // not download without end.
    private var failedAssetUrl: String? = null

    /**
     * Example: the first error for URL A posts false and records A. A second error for A posts
     * nothing. A success resets the record, so the next failure for A posts again. An error for
     * URL B posts at once.
     */
    private fun onAssetFailed(asset: DownloadableResourceAsset) {
        if (failedAssetUrl != asset.url) {
            failedAssetUrl = asset.url
            completeLiveData.value = false
        }
    }

    /**
     * The flow is cold, so nothing is built until it is collected. With directory /d, id "42" and
     * a file name of lesson.zip, basePath is /d/42 and folderPath is /d/42/lesson.
     */
    private fun createDownloadFlow(directoryName: String, zipUrl: String): Flow<DownloadableResourceAsset> {
        return flow {
            val basePath = directory.path + File.separator + directoryName
            val fileName = ImageFileUtils.extractFileNameFromUrl(zipUrl)
            val fileNameWithoutExtension = File(fileName).nameWithoutExtension
            val folderPath = basePath + File.separator + fileNameWithoutExtension

            val asset = DownloadableResourceAsset(
                url = zipUrl,
                basePath = basePath,
                zipFileName = fileName,
                folderName = fileNameWithoutExtension,
                folderPath = folderPath
            )

            // Because of the flowOn in loadLessonAssets, this block runs on Dispatchers.IO.
            downloadableResourceAsset = asset
            currentlySubjectLearningHelper.downloadableResourceAsset = asset
            emit(asset)
        }
    }

    private fun startDownload(asset: DownloadableResourceAsset) {
        fileDownloader.download(
            url = asset.url,
            dirPath = asset.basePath,
            fileName = asset.zipFileName,
            startCallback = { completeLiveData.value = true },
            progressCallback = { progress: DownloadProgress ->
                progressLiveData.value = progress
                Logger.logInfo("LessonViewModel", progress.toString())
            },
            completionCallback = {
                Logger.logInfo("LessonViewModel", "download completion")
                unzipAsset(asset)
            },
            errorCallback = { error: DownloadError ->
                val errorDescription = CrashReporter.formatErrorInfo(error)
                CrashReporter.logThrowable(Throwable("downloadAsset: $errorDescription"))
                onAssetFailed(asset)
                Logger.logInfo("MyLearningViewModel", "downloadAsset error: $errorDescription")
            }
        )
    }

    private fun unzipAsset(asset: DownloadableResourceAsset) {

        viewModelScope.launch {
            // flatMapConcat starts the move only after the delete emits. flowOn puts both steps on
            // IO, while catch and collect stay in viewModelScope.
            AssetFileManager.deleteAsset(asset)
                .flatMapConcat { AssetFileManager.moveExtractedAsset(asset) }
                .flowOn(Dispatchers.IO)
                .catch { error ->
                    CrashReporter.logThrowable(Throwable("unzipFile", error))
                    // Failures are logged, and the first in a row clears completeLiveData.
                    onAssetFailed(asset)
                    Logger.logInfo("MyLearningViewModel", "unzipFile error: $error")
                }
                .collect {
                    // Clearing the record lets a later failure post again. The reload that this
                    // false triggers finds the folder now exists, so it does not download again.
                    failedAssetUrl = null
                    completeLiveData.value = false
                    Logger.logInfo("MyLearningViewModel", "unzipFile success")
                }
        }
    }

    // ============================================================
    // PUBLIC METHODS
    // ============================================================

    fun loadLessonAssets(id: String, resUrl: String) {
        // Work is tied to viewModelScope and stops when the view model is cleared.
        viewModelScope.launch {
            createDownloadFlow(id, resUrl)
                .filter { asset ->
                    val folderExists = File(asset.folderPath).exists()
                    if (folderExists) {
                        Logger.logInfo("SharedLessonViewModel", "assetsFolder already exists")
                    } else {
                        Logger.logInfo("SharedLessonViewModel", "assetsFolder does not exist")
                    }
                    // An existing folder ends the flow empty, so no download runs and
                    // completeLiveData is left unchanged.
                    !folderExists
                }
                .flatMapConcat { asset ->
                    flow {
                        // Clear any previous content of the base folder before downloading
                        File(asset.basePath).deleteRecursively()
                        emit(asset)
                    }
                }
                .flowOn(Dispatchers.IO)
                .catch { error ->
                    CrashReporter.logThrowable(Throwable("createDownloadedResourceAssetModel", error))
                    Logger.logInfo(
                        "LessonViewModel",
                        "createDownloadedResourceAssetModel error: $error"
                    )
                }
                .collect { asset ->
                    if (checkNetworkWithMessage()) {
                        // When checkNetworkWithMessage returns false, nothing is downloaded and no
                        // LiveData changes.
                        startDownload(asset)
                    }
                }
        }
    }

    /**
     * Nothing loads up front. Loading starts only through loadLessonAssets.
     */
    override fun loadInitialData() {}

    /**
     * Check this before reading zenlaLia, which throws if it was never assigned.
     */
    fun hasZenlaLia(): Boolean = ::zenlaLia.isInitialized

    fun hasDownloadableResourceAsset(): Boolean = ::downloadableResourceAsset.isInitialized

    /**
     * Sets loadingLiveData to true. Nothing in this class sets it back to false.
     */
    fun requestLesson(lessonId: String, category: String) {
        loadingLiveData.value = true
        tracker.logLessonNextClick(lessonId, category)
    }

    /**
     * This is the only writer of unzipStatusLiveData. Its value comes from the caller, not from
     * unzipAsset.
     */
    fun postUnzipStatus(status: Boolean) { unzipStatusLiveData.value = status }

    companion object

}
