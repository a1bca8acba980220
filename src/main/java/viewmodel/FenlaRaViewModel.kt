/*
 * Prepares and backs a competition game screen. loadCompetition must be called first: it stores
 * the competition detail that saving, submitting and tracking read, and works out where the game's
 * entry file sits in an unpacked folder under directory. If that file exists it is published at
 * once through fileReady; otherwise the archive is downloaded, unpacked and deleted, with
 * preparing and progress reported along the way, and a download error posts finishRequested.
 * saveProgress and submitCompetition send the player's data, code and score to the competition
 * repository, each with its own busy flag.
 */
package viewmodel

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.download2.AssetDownloader
import app.download2.unzip
import app.helper.AnalyticsProvider
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CompetitionRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.downloader.Progress
import com.fendavo.data.model.FenlaRaNativeAction
import com.fendavo.data.remote.response.CompetitionFullDetail
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.io.File

/** The live arena's state: fetches the competition's game archive, saves and submits the player's work. */
class FenlaRaViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val directory: File,
    private val assetDownloader: AssetDownloader,
    private val competitionRepository: CompetitionRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    /**
     * Set by loadCompetition; saveProgress, submitCompetition and trackAction without a
     * competition id read it and throw UninitializedPropertyAccessException if called before it.
     */
    private lateinit var competitionFullDetail: CompetitionFullDetail

    val pendingFilePath = MutableLiveData<String?>()
    val preparing = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Progress>()
    val submitting = MutableLiveData<Boolean>()
    val saving = MutableLiveData<Boolean>()
    val saveResult = MutableLiveData<Boolean>()
    val fileReady = MutableLiveData<String>()
    val finishRequested = MutableLiveData<Event<Any>>()
    var externalLink: String? = null

    override fun loadInitialData() {}

    /** Opens the game from its unpacked folder, downloading and unpacking the archive first when absent. */
    fun loadCompetition(competitionDetail: CompetitionFullDetail) {
        competitionFullDetail = competitionDetail
        val contest = competitionDetail.contest
        val basePath = directory.path + File.separator + ASSET_FOLDER_NAME
        // Example: a link ending in /games/quiz.zip?token=1 gives quiz.zip, and with res
        // index.html the entry path becomes directory/competition_asset/quiz/index.html.
        val zipName = contest.link.substringAfterLast('/').substringBefore('?')
        val indexPath = basePath + File.separator + File(zipName).nameWithoutExtension + File.separator + contest.res
        // Set before the existence check, so it holds the path even when the download later fails.
        pendingFilePath.value = indexPath
        // An already unpacked game is reused with no network check and no download.
        if (File(indexPath).exists()) {
            fileReady.value = indexPath
            return
        }
        // Offline with no unpacked game, nothing is downloaded and neither preparing nor fileReady
        // changes.
        if (!checkNetworkWithMessage()) return
        // The start, progress and error callbacks use postValue, so they may run off the main
        // thread; completion instead launches in viewModelScope, whose main dispatcher lets it set
        // values directly. The error path posts an Event wrapping an empty list to ask the screen
        // to finish.
        assetDownloader.download(contest.link, basePath, zipName,
            startCallback = { preparing.postValue(true) },
            progressCallback = { progress.postValue(it) },
            completionCallback = {
                viewModelScope.launch {
                    val zip = File(basePath, zipName)
                    // An unzip failure is swallowed: the archive is still deleted and fileReady
                    // still fires with indexPath, which then may not exist.
                    runCatching { zip.unzip() }
                    zip.delete()
                    preparing.value = false
                    fileReady.value = indexPath
                }
            },
            errorCallback = {
                preparing.postValue(false)
                finishRequested.postValue(Event(emptyList<Any>()))
            })
    }

    fun saveProgress(data: String?, code: String?, score: String?) {
        if (!checkNetworkWithMessage()) return
        viewModelScope.launch {
            saving.value = true
            // The score is parsed with toIntOrNull, so a null or non-numeric score such as "12a"
            // is sent as null rather than throwing.
            competitionRepository.patchCompetitionProgress(competitionFullDetail.id, data, code, score?.toIntOrNull())
                .catch { handleNetworkError(it); saving.value = false }
                .collect { saving.value = false }
        }
    }

    fun submitCompetition(data: String?, code: String?, score: String?) {
        if (!checkNetworkWithMessage()) return
        viewModelScope.launch {
            submitting.value = true
            // Unlike saveProgress this uses put and reports the outcome through saveResult: true
            // after a successful emission, false on error.
            competitionRepository.putCompetitionProgress(competitionFullDetail.id, data, code, score?.toIntOrNull())
                .catch { handleNetworkError(it); submitting.value = false; saveResult.value = false }
                .collect {
                    submitting.value = false; saveResult.value = true
                    // Logged once per emission, with LIVE as the mode.
                    tracker.logCompetitionSubmitted(competitionFullDetail.id, "LIVE")
                }
        }
    }

    fun trackAction(action: FenlaRaNativeAction) {
        // Actions with no data are ignored; the competition id falls back to the loaded
        // competition's id when the action carries none.
        val event = action.data ?: return
        tracker.logNamedCourseEvent(event, action.competitionId ?: competitionFullDetail.id, "LIVE",
            arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY))
    }

    fun leaveScreen(screenName: String) = endPageTracking(screenName)

    /** A submit made past the time threshold is counted as such. */
    fun finishWithResult(competitionDetail: String) = tracker.logCompetitionSubmissionAfterThreshold(competitionDetail)

    fun logTimeSpent(competitionDetail: String, duration: Long) =
        tracker.logFenlaRaTimeSpent(competitionDetail, duration)

    companion object {
        // Every game archive is downloaded and unpacked under this folder inside directory, one
        // subfolder per archive name.
        private const val ASSET_FOLDER_NAME = "competition_asset"
    }
}
