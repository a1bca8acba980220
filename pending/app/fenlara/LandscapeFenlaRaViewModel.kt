/*
 * Keeps a zipped competition asset on disk for the landscape competition screen, downloading and
 * extracting it when a needed file is missing, and sends the player's progress and events to the
 * repository and tracker. Asset handling is a loop: setCompetitionFullDetail starts
 * checkForFenlaRaResource, which either publishes the file path or goes through createAssetModel,
 * downloadAsset and unzipDownloadedAsset, whose success or failure calls the check again.
 * retryCount is shared by every pass of that loop and is never reset, so at most three checks do
 * any work per view model. Saving and submitting read the stored competition detail, so
 * setCompetitionFullDetail must run first.
 */
package app.fenlara

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.EventLogger
import app.base.BaseViewModel
import app.download2.AssetDownloader
import app.download2.AssetFileManager
import app.download2.DownloadProgress
import app.helper.AnalyticsProvider
import app.home.model.DownloadableResourceAsset
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CompetitionRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.CrashReporter
import app.util.ImageFileUtils
import app.util.Resource2
import com.fendavo.data.model.FenlaRaNativeAction
import com.fendavo.data.remote.response.CompetitionFullDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import logging.Logger
import java.io.File

class LandscapeFenlaRaViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val fileDownloader: AssetDownloader,
    private val directory: File,
    private val competitionRepository: CompetitionRepository,
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    /**
     * Filled only by loadInitialData, with the state code read from the user repository.
     */
    val competitionLiveData = MutableLiveData<String>()
    val downloadingLiveData = MutableLiveData<Boolean>()
    val submittingLiveData = MutableLiveData<Boolean>()
    val savingLiveData = MutableLiveData<Boolean>()
    val downloadProgressLiveData = MutableLiveData<DownloadProgress?>()
    val submitSuccessLiveData = MutableLiveData<Boolean>()
    /**
     * Set to folderPath, a separator and the requested file name once that file is found on disk;
     * it is the only success output of the asset loop.
     */
    val assetPathLiveData = MutableLiveData<String>()
    /**
     * Set to an empty Resource2 only when checkForFenlaRaResource is called after the retry limit
     * has been reached.
     */
    val errorLiveData = MutableLiveData<Resource2<List<Any>>>()

    /**
     * Written by each check pass with the descriptor it built, then read in that same pass's
     * collect to form the published path.
     */
    private var downloadableAsset: DownloadableResourceAsset? = null

    /**
     * Set only in setCompetitionFullDetail; saveFenlaRaData or submitFenlaRaData called before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var competitionFullDetail: CompetitionFullDetail

    /**
     * Counts checks that passed the limit, including the re-check after a successful unzip.
     * Example: first check misses (1), download and unzip succeed, the re-check finds the file
     * (2), leaving room for one more pass.
     */
    private var retryCount = 0

    companion object {
        private const val TAG = "LandscapeFenlaRaViewModel"
        private const val MAX_RETRY_COUNT = 3
    }

    override fun loadInitialData() {
        competitionLiveData.value = userRepository.getStateCode()
    }

    /**
     * Both file steps run on IO through flowOn, with moveExtractedAsset replacing deleteAsset's
     * result through flatMapLatest. Success clears the downloading flag before re-checking, so the
     * path is published from disk; a failure re-checks too and spends one retry.
     */
    private fun unzipDownloadedAsset(resource: DownloadableResourceAsset, fileName: String?) {
        viewModelScope.launch {
            AssetFileManager.deleteAsset(resource)
                .flatMapLatest {
                    AssetFileManager.moveExtractedAsset(resource)
                }
                .flowOn(Dispatchers.IO)
                .catch {
                    // retry the event here
                    checkForFenlaRaResource(resource.url, fileName)
                    CrashReporter.logThrowable(Throwable("unzipFile", it))
                    Logger.logInfo(TAG, "unzipFile error: $it")
                }.collect {
                    downloadingLiveData.value = false
                    // check existence of resource again
                    checkForFenlaRaResource(resource.url, fileName)
                    Logger.logInfo(TAG, "unzipFile success")
                }
        }
    }

    private fun createAssetModel(url: String, fileName: String?) {
        viewModelScope.launch {
            // Only an asset whose extracted folder is missing passes the filter; when the folder
            // exists nothing is emitted, so neither a download nor another check follows.
            createAssetFlow(url)
                .filter { assetResource ->
                    if (File(assetResource.folderPath).exists()) {
                        Logger.logInfo(
                            TAG,
                            "assetsFolder already exists"
                        )
                        false
                    } else {
                        Logger.logInfo(
                            TAG,
                            "assetsFolder does not exist"
                        )
                        true
                    }
                }
                .flatMapLatest { assetResource ->
                    // delete asset folder if exists
                    flow {
                        // The whole basePath is removed, so any other zip or folder under the
                        // shared key folder goes as well.
                        File(assetResource.basePath).deleteRecursively()
                        emit(assetResource)
                    }
                }
                .flowOn(Dispatchers.IO)
                .catch {
                    // retry the event here
                    checkForFenlaRaResource(url, fileName)
                    CrashReporter.logThrowable(Throwable("createCourseAssetModel", it))
                    Logger.logInfo(
                        TAG,
                        "createCourseAssetModel error: $it"
                    )
                }.collect {
                    // The download starts only when checkNetworkWithMessage returns true;
                    // otherwise this flow ends with no further check.
                    if (checkNetworkWithMessage()) {
                        downloadAsset(it, fileName)
                    }
                }
        }
    }

    private fun checkForFenlaRaResource(url: String, fileName: String?) {

        // After three counted calls, every later call clears the downloading flag and reports the
        // empty error instead of checking again.
        if (retryCount >= MAX_RETRY_COUNT) {
            downloadingLiveData.value = false
            errorLiveData.value = Resource2(listOf())
            return
        }

        // Counted before launching, so a check started from any catch or callback below already
        // sees the raised count.
        retryCount++

        viewModelScope.launch {
            // The file test and deletion run on IO because of the flowOn below, while collect runs
            // back in viewModelScope on the main thread, where LiveData values can be set
            // directly.
            createAssetFlow(url)
                .transform { assetResource ->
                    // check if file exists
                    val fileExists =
                        File("${assetResource.folderPath}${File.separator}$fileName").exists()

                    // Wiping basePath rather than folderPath means the folder filter in
                    // createAssetModel then finds folderPath absent and lets the download go
                    // ahead.
                    if (!fileExists) {
                        // delete the folder
                        File(assetResource.basePath).deleteRecursively()
                    }

                    downloadableAsset = assetResource

                    emit(fileExists)
                }
                .flowOn(Dispatchers.IO)
                .catch { error ->
                    // retry the event here
                    checkForFenlaRaResource(url, fileName)
                    CrashReporter.logThrowable(
                        Throwable(
                            "checkForFenlaRaResource",
                            error
                        )
                    )
                    Logger.logInfo(
                        TAG,
                        "checkForFenlaRaResource error: $error"
                    )
                }.collect {
                    // download content if file does not exists
                    if (it) {
                        downloadableAsset?.let { asset ->
                            assetPathLiveData.value =
                                "${asset.folderPath}${File.separator}$fileName"
                        }
                    } else {
                        createAssetModel(url, fileName)
                    }
                }
        }
    }

    /**
     * Builds the local layout for a URL without touching disk. With directory /data/files and a
     * zip name of pack.zip from the URL, basePath is /data/files/competition_arena_asset,
     * folderName is pack and folderPath is /data/files/competition_arena_asset/pack.
     */
    private fun createAssetFlow(url: String): Flow<DownloadableResourceAsset> {
        return flow {
            val key = "competition_arena_asset"

            val basePath = "${directory.path}${File.separator}$key"

            val zipFileName = ImageFileUtils.extractFileNameFromUrl(url)

            val folderName = File(zipFileName).nameWithoutExtension

            val folderPath = "$basePath${File.separator}$folderName"

            val assetResource = DownloadableResourceAsset(
                url = url,
                basePath = basePath,
                zipFileName = zipFileName,
                folderName = folderName,
                folderPath = folderPath
            )

            emit(assetResource)
        }
    }

    /**
     * Saves the zip under basePath with zipFileName. Completion hands over to unzipDownloadedAsset
     * with the same fileName; an error starts a new check, which counts against the retry limit,
     * and then logs.
     */
    private fun downloadAsset(downloadable: DownloadableResourceAsset, fileName: String?) {
        fileDownloader.download(
            fileUrl = downloadable.url,
            destinationDir = downloadable.basePath,
            fileName = downloadable.zipFileName,
            onStart = {
                downloadingLiveData.value = true
            },
            onProgress = { progress ->
                downloadProgressLiveData.value = progress
                Logger.logInfo(
                    TAG,
                    progress.toString()
                )
            },
            onComplete = {
                Logger.logInfo(TAG, "download completion")
                unzipDownloadedAsset(downloadable, fileName)
            },
            onError = { error ->
                checkForFenlaRaResource(downloadable.url, fileName)
                val errDesc = CrashReporter.formatErrorInfo(error)
                CrashReporter.logThrowable(Throwable("downloadAsset: $errDesc"))
                Logger.logInfo(
                    TAG,
                    "downloadAsset error: $errDesc"
                )
            }
        )
    }

    fun updateCompetitionTimer(competitionId: String, timeSpent: Long) {
        tracker.logFenlaRaTimeSpent(competitionId, timeSpent)
    }

    /**
     * Does nothing when checkNetworkWithMessage returns false. No LiveData reports the outcome of
     * a save; only the saving flag changes.
     */
    fun saveFenlaRaData(code: String?, state: String?, score: String?) {
        if (checkNetworkWithMessage()) {
            // GlobalScope is not tied to this view model, so the request keeps running after the
            // view model is cleared; Dispatchers.Main keeps the LiveData writes on the main
            // thread.
            GlobalScope.launch(Dispatchers.Main) {
                savingLiveData.value = true
                val key = competitionFullDetail.j()

                // A null or non-numeric score is sent as null.
                competitionRepository.patchCompetitionProgress(key, code, state, score?.toIntOrNull())
                    .catch {
                        // The saving flag is cleared on both the error and success paths, so the
                        // screen never stays in the saving state after the flow ends.
                        savingLiveData.value = false
                        handleNetworkError(it)
                        Logger.logInfo(
                            TAG,
                            "saveFenlaRaData error: $it"
                        )
                    }.collect {
                        savingLiveData.value = false
                        Logger.logInfo(
                            TAG,
                            "saveFenlaRaData success"
                        )
                    }
            }
        }
    }

    /**
     * Returns without logging when either value read from the action is null.
     */
    fun handleNativeAction(nativeAction: FenlaRaNativeAction) {
        val name = nativeAction.c()
        val parameterName = nativeAction.b()

        if (name == null || parameterName == null) {
            return
        }

        val analyticsName: String
        val provider: Array<AnalyticsProvider>
        val blockType: String

        // contains matches RUN_CODE anywhere in the name, and the rest becomes the block type:
        // RUN_CODEPYTHON gives PYTHON, while RUN_CODE alone leaves an empty string and falls back
        // to BLOCKLY.
        if (name.contains("RUN_CODE")) {
            analyticsName = "RUN_CODE"
            provider = arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY,
                AnalyticsProvider.MOE
            )
            val extracted = name.replace("RUN_CODE", "")
            blockType = if (extracted.isEmpty()) {
                // use default block type
                "BLOCKLY"
            } else {
                extracted
            }
        } else {
            // Any other name is logged unchanged, to two providers instead of three, with block
            // type UNKNOWN.
            analyticsName = name
            provider = arrayOf(
                AnalyticsProvider.FIREBASE,
                AnalyticsProvider.FLURRY
            )
            blockType = "UNKNOWN"
        }

        tracker.logNamedCompetitionEvent(analyticsName, parameterName, blockType, provider)
    }

    /**
     * The detail is stored first for later saves and submits; then the check starts with d().c()
     * as the URL and d().e() as the file name.
     */
    fun setCompetitionFullDetail(competitionDetail: CompetitionFullDetail) {
        competitionFullDetail = competitionDetail
        checkForFenlaRaResource(
            competitionFullDetail.d().c(),
            competitionFullDetail.d().e()
        )
    }

    /**
     * Unlike saving, this runs in viewModelScope, so it is cancelled when the view model is
     * cleared, and its outcome is reported through submitSuccessLiveData.
     */
    fun submitFenlaRaData(code: String?, state: String?, score: String?) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                submittingLiveData.value = true
                val key = competitionFullDetail.j()

                // A non-numeric score is sent as null, as in saving.
                competitionRepository.putCompetitionProgress(
                    submissionId = key,
                    projectUrl = code,
                    projectState = state,
                    score = score?.toIntOrNull()
                ).catch {
                    handleNetworkError(it)
                    submittingLiveData.value = false
                    submitSuccessLiveData.value = false
                    Logger.logInfo(
                        TAG,
                        "submitFenlaRaData error: $it"
                    )
                }.collect {
                    // Success clears the submitting flag, sets success to true and logs the
                    // submission with j() and d().d() from the stored detail.
                    submittingLiveData.value = false
                    submitSuccessLiveData.value = true
                    // log submit event
                    tracker.logCompetitionSubmitted(
                        competitionId = competitionFullDetail.j(),
                        competitionName = competitionFullDetail.d().d()
                    )

                    Logger.logInfo(
                        TAG,
                        "submitFenlaRaData success"
                    )
                }
            }
        }
    }

    /**
     * Only logs to the tracker; no network request is made and no LiveData changes.
     */
    fun finishCompetition(competitionId: String) {
        tracker.logCompetitionSubmissionAfterThreshold(competitionId)
    }
}
