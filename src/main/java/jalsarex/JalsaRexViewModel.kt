/*
 * Backs a competition practice screen: once the competition detail arrives, it makes sure a zipped
 * practice asset is on disk, downloading and unpacking it if needed, and publishes the file path,
 * download progress, errors and submission state through LiveData. Control cycles through
 * checkForJalsaRexResource, createAssetModel, downloadAsset and unzipAsset, and each success or
 * failure returns to the check, which retryCount bounds. Each step rebuilds the same
 * DownloadableResourceAsset from the URL through createResourceFlow, so paths agree without being
 * passed along. It also saves progress and score to CompetitionRepository and sends native page
 * actions and time spent to the tracker.
 */
package jalsarex

import analytics.EventLogger
import app.base.BaseViewModel
import app.download2.AssetDownloader
import app.download2.AssetFileManager
import app.helper.AnalyticsProvider
import app.home.model.DownloadableResourceAsset
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CompetitionRepository
import app.remote.repository.UserRepository
import app.util.CrashReporter
import app.util.ImageFileUtils
import app.util.Event
import com.fendavo.data.model.JalsaRexNativeAction
import com.fendavo.data.remote.response.CompetitionFullDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.downloader.Progress as DownloadProgress
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.File
import logging.Logger

/**
 * directory is the root under which the practice asset folder is built; the first five constructor
 * arguments only pass through to BaseViewModel.
 */
class JalsaRexViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val fileDownloader: AssetDownloader,
    private val directory: File,
    private val competitionRepository: CompetitionRepository
) :
    BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    /**
     * Written by checkForJalsaRexResource just before it emits, and read only when that check
     * found the resource file.
     */
    private lateinit var createdDownloadableResourceAsset: DownloadableResourceAsset
    /**
     * Set by onCompetitionDetailLoaded; saveJalsaRexData reads its id, so that call must come
     * first or the lateinit access throws.
     */
    private lateinit var competitionFullDetail: CompetitionFullDetail
    private var retryCount = 0

    val scoreLiveData = MutableLiveData<Int>()
    val userLiveData = MutableLiveData<String>()
    val downloadingLiveData = MutableLiveData<Boolean>()
    val progressLiveData = MutableLiveData<DownloadProgress>()
    val resourcePathLiveData = MutableLiveData<String>()
    val errorLiveData = MutableLiveData<Event<Any>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val submittedLiveData = MutableLiveData<Boolean>()
    /** Set by nothing yet (as FenlaRaViewModel's externalLink): a link the practice opens beside its page. */
    var externalLink: String? = null
    /**
     * Runs after a completed download: the two AssetFileManager steps run in order on the IO
     * dispatcher, and then, on success or failure, the resource is checked again.
     */
    private fun unzipAsset(
        downloadableResourceAsset: DownloadableResourceAsset,
        resourceName: String
    ) {
        viewModelScope.launch {
            AssetFileManager.deleteAsset(downloadableResourceAsset)
                .flatMapConcat {
                    AssetFileManager.moveExtractedAsset(downloadableResourceAsset)
                }
                .flowOn(Dispatchers.IO)
                .catch { throwable ->
                    checkForJalsaRexResource(
                        downloadableResourceAsset.url,
                        resourceName
                    )
                    CrashReporter.logThrowable(Throwable("unzipFile", throwable))
                    Logger.logInfo(TAG, "unzipFile error: $throwable")
                }
                .collect {
                    // Only this path turns the downloading flag off, once unpacking has emitted.
                    downloadingLiveData.value = false
                    checkForJalsaRexResource(
                        downloadableResourceAsset.url,
                        resourceName
                    )
                    Logger.logInfo(TAG, "unzipFile success")
                }
        }
    }

    /**
     * Prepares a fresh download, but only when the asset's folderPath does not exist yet; if the
     * folder is already there, nothing is emitted and the cycle stops without a download or an
     * error.
     */
    private fun createAssetModel(url: String, resourceName: String) {
        viewModelScope.launch {
            flow {
                createResourceFlow(url).collect { item ->
                    val assetsFolder = File(item.folderPath)
                    if (assetsFolder.exists()) {
                        Logger.logInfo(TAG, "assetsFolder already exists")
                    } else {
                        Logger.logInfo(TAG, "assetsFolder does not exist")
                        emit(item)
                    }
                }
            }.flatMapConcat { item ->
                flow {
                    // Clears the base directory so the download starts from an empty location.
                    val destDir = File(item.basePath)
                    destDir.deleteRecursively()
                    emit(item)
                }
            }.flowOn(Dispatchers.IO)
                .catch { throwable ->
                    checkForJalsaRexResource(url, resourceName)
                    CrashReporter.logThrowable(Throwable("createCourseAssetModel", throwable))
                    Logger.logInfo(TAG, "createCourseAssetModel error: $throwable")
                }
                .collect { item ->
                    if (checkNetworkWithMessage()) {
                        downloadAsset(item, resourceName)
                    }
                }
        }
    }

    /**
     * Looks for resourceName inside the folder derived from url, publishes its full path when
     * found, and otherwise clears basePath and passes control to createAssetModel.
     */
    private fun checkForJalsaRexResource(url: String, resourceName: String) {
        // Every failure path (unzip, model creation, download error, this method's own catch) and
        // the post-unzip verification come back here, so this counter is what bounds the loop.
        // A check that finds the file resets it; otherwise a first check, a download, and the check
        // after unzipping use two of the three attempts. A fourth call only posts an empty error.
        if (retryCount < 3) {
            retryCount++
            viewModelScope.launch {
                flow {
                    createResourceFlow(url).collect { assetModel ->
                        val assetsFile =
                            File(assetModel.folderPath + File.separator + resourceName)
                        val isFileExist = assetsFile.exists()

                        // If assets do not exist then delete the folder
                        if (!isFileExist) {
                            val destDir = File(assetModel.basePath)
                            destDir.deleteRecursively()
                        }
                        // Stored before the emit so the collector below reads the model for this
                        // same url.
                        createdDownloadableResourceAsset = assetModel
                        emit(isFileExist)
                    }
                }.flowOn(Dispatchers.IO)
                    .catch { throwable ->
                        checkForJalsaRexResource(url, resourceName)
                        CrashReporter.logThrowable(Throwable("checkForJalsaRexResource", throwable))
                        Logger.logInfo(TAG, "checkForJalsaRexResource error: $throwable")
                    }
                    .collect {isFileExist ->
                        if (isFileExist) {
                            retryCount = 0
                            if (::createdDownloadableResourceAsset.isInitialized) {
                                resourcePathLiveData.value =(createdDownloadableResourceAsset.folderPath + File.separator + resourceName)
                            }
                        } else {
                            createAssetModel(url, resourceName)
                        }
                    }
            }
        } else {
            errorLiveData.value = Event(emptyList<Any>())
        }
    }

    /**
     * Builds every asset path from the URL alone. If the extracted file name is game.zip,
     * folderName is game and folderPath is directory/competition_practice_asset/game.
     */
    private fun createResourceFlow(url: String) = flow {
        val assetsPath =
            directory.path + File.separator + ASSET_FOLDER_NAME
        val zipFileName =
            ImageFileUtils.extractFileNameFromUrl(url)
        val folderName = File(zipFileName).nameWithoutExtension
        val folderPath = "$assetsPath${File.separator}$folderName"
        emit(
            DownloadableResourceAsset(
                url,
                assetsPath,
                zipFileName,
                folderName,
                folderPath
            )
        )
    }

    private fun downloadAsset(
        item: DownloadableResourceAsset,
        resourceName: String
    ) {
        // Saves the zip under basePath as zipFileName. The callbacks update the LiveData, start
        // unpacking when the download completes, and send errors back to the check.
        fileDownloader.download(
            item.url, item.basePath, item.zipFileName,
            startCallback = {
                downloadingLiveData.value = true
            },
            progressCallback = {
                progressLiveData.value = (it)
                Logger.logInfo(TAG, it.toString())
            },
            completionCallback = {
                Logger.logInfo(TAG, "download completion")
                unzipAsset(item, resourceName)
            },
            errorCallback = {
                checkForJalsaRexResource(item.url, resourceName)
                val message = CrashReporter.formatErrorInfo(it)
                CrashReporter.logThrowable(Throwable("downloadAsset: $message"))
                Logger.logInfo(TAG, "downloadAsset error: $message")
            }
        )
    }

    /**
     * Passes the competition id and the measured time straight to the tracker inherited from the
     * base class.
     */
    fun recordTimeSpent(competitionId: String, time: Long) {
        tracker.logJalsaRexTotalTimeSpent(competitionId, time)
    }

    override fun loadInitialData() {
        // Posts null when the repository has no user.
        userLiveData.value = userRepository.user?.state
    }

    /**
     * Does nothing when checkNetworkWithMessage fails. Because the coroutine runs in GlobalScope
     * on the main dispatcher, the save is not cancelled when the ViewModel is cleared.
     * enableReadyBtn decides whether loading and submitted states are posted, and highScoreUpdated
     * decides whether the score is.
     */
    fun saveJalsaRexData(solution: String?, userCodes: String?, score: Int, highScoreUpdated: Boolean, enableReadyBtn: Boolean) {
        if (checkNetworkWithMessage()) {
            GlobalScope.launch(Dispatchers.Main) {
                if (enableReadyBtn) {
                    loadingLiveData.value = true
                }
                competitionRepository.updateCompetitionProgress(competitionFullDetail.id, solution, userCodes, score)
                    .catch {
                        handleNetworkError(it)
                        if (enableReadyBtn) {
                            loadingLiveData.value = false
                            submittedLiveData.value = false
                        }
                        Logger.logInfo(TAG, "saveJalsaRexData error: $it")
                    }.collect() { it ->
                        if (highScoreUpdated) {
                            scoreLiveData.value = score
                        }
                        if (enableReadyBtn) {
                            loadingLiveData.value = false
                            submittedLiveData.value = true
                        }
                        Logger.logInfo(TAG, "saveJalsaRexData success")
                    }
            }
        }
    }

    /**
     * Ignores actions missing data or a competition id.
     */
    fun handleNativeAction(nativeAction: JalsaRexNativeAction) {
        if (nativeAction.data != null && nativeAction.competitionId != null) {
            var eventName = "RUN_CODE"
            val name: String
            val analyticsProviders: Array<AnalyticsProvider>
            // For data RUN_CODEpython, the event is RUN_CODE with name python. A bare RUN_CODE
            // gives BLOCKLY. Every occurrence of the marker is removed, so xRUN_CODEy yields xy.
            if (nativeAction.data!!.contains("RUN_CODE")) {
                analyticsProviders = arrayOf(
                    AnalyticsProvider.FIREBASE,
                    AnalyticsProvider.FLURRY,
                    AnalyticsProvider.MOE
                )
                val lastCode = nativeAction.data!!.replace("RUN_CODE", "")
                name = if (lastCode.isEmpty()) "BLOCKLY" else lastCode
            } else {
                // Any other data becomes the event name itself, with name UNKNOWN, and goes to two
                // providers instead of three.
                eventName = nativeAction.data!!
                analyticsProviders =
                    arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY)
                name = "UNKNOWN"
            }

            tracker.logNamedCourseEvent(
                eventName,
                nativeAction.competitionId!!,
                name,
                analyticsProviders
            )
        }
    }

    /** The link to open outside the app once the practice page has started loading, if any. */
    fun redirectUrl(): String? = externalLink

    /** Leaving the practice screen ends its page tracking. */
    fun navigateBack(screenName: String) = endPageTracking(screenName)

    /**
     * The resource check starts only when the practice, its link and its res are all non-null;
     * otherwise just the detail is stored.
     */
    fun onCompetitionDetailLoaded(competitionDetail: CompetitionFullDetail) {
        this.competitionFullDetail = competitionDetail
        // Set the resource display
        competitionFullDetail.practice?.let { jalsaRex ->
            jalsaRex.link?.let { url ->
                jalsaRex.res?.let { resourceName ->
                    checkForJalsaRexResource(url, resourceName)
                }

            }
        }
    }

    companion object {
        private const val TAG = "JalsaRexViewModel"
        private const val ASSET_FOLDER_NAME = "competition_practice_asset"
    }
}
