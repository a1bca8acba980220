/*
 * Loads stream task details and submits extra-class progress through LessonProgressRepository,
 * exposing the results and a loading flag as LiveData for the screen to observe. Each network call
 * checks connectivity first, then collects the repository flow in viewModelScope, so the work
 * stops when the model is cleared. After a progress submission, any badge or tick reward in the
 * response is logged to the tracker. Intro completion is kept in the app metrics repository.
 */
package app.pelrevan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.EventLogger
import app.base.BaseViewModel
import app.home.model.StreamTaskFetchData
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.LessonProgressRepository
import app.remote.repository.UserRepository
import app.util.ViewHelper
import com.fendavo.data.remote.request.ExtraClassProgressRequest
import com.fendavo.data.remote.response.StreamTaskDetailData
import com.fendavo.data.remote.response.UpdatedPelreVanData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import util.AnalyticsCategory
import util.ContentType

class PelreVanViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val streamRepository: LessonProgressRepository
) :
    BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    companion object

    val loadingLiveData = MutableLiveData<Boolean>()

    val taskDetailLiveData = MutableLiveData<StreamTaskDetailData?>()

    val lessonUpdateLiveData = MutableLiveData<UpdatedPelreVanData?>()

    override fun loadInitialData() = Unit

    fun fetchStreamTask(streamTaskFetchData: StreamTaskFetchData) {
        // Offline calls return before the launch, so the loading flag is never set.
        if (!checkNetworkWithEvent()) return
        viewModelScope.launch {
            loadingLiveData.value = true
            // Errors clear the loading flag before handleNetworkError runs; true is passed here
            // and false in submitProgress.
            streamRepository.fetchTasks(streamTaskFetchData).catch { t ->
                loadingLiveData.value = false
                handleNetworkError(t, true)
            }.collect {
                // A result that is not StreamTaskDetailData is published as null rather than
                // failing the cast.
                taskDetailLiveData.value = it as? StreamTaskDetailData
                loadingLiveData.value = false
            }
        }
    }

    fun updateCompletion(completed: Boolean) {
        appMetricRepository.setExtraClassIntroduced(completed)
    }

    fun isCompleted(): Boolean {
        return appMetricRepository.isExtraClassIntroduced()
    }

    fun submitProgress(
        type: String,
        streamId: String,
        moduleId: String,
        taskId: String,
        request: ExtraClassProgressRequest,
        earnedTime: String?
    ) {
        if (!checkNetworkWithMessage()) {
            return
        }
        viewModelScope.launch {
            // earnedTime is only checked for null, to decide whether the loading flag is toggled;
            // its value is never read.
            if (earnedTime != null) {
                loadingLiveData.value = true
            }
            streamRepository.submitExtraClassProgress(type, streamId, moduleId, taskId, request)
                .catch {
                    if (earnedTime != null) {
                        loadingLiveData.value = false
                    }
                    handleNetworkError(it, false)
                }
                .collect { data ->
                    val response = data as? UpdatedPelreVanData
                    // The response is published before the rewards are inspected, and it is null
                    // when the response has another type.
                    lessonUpdateLiveData.value = response
                    if (earnedTime != null) {
                        loadingLiveData.value = false
                    }
                    val badgeUnlockResult = response?.rewards?.badge
                    // A badge takes precedence: when both a badge and a tick are present, only the
                    // badge is logged, with its value passed through ViewHelper.parseDigits.
                    if (badgeUnlockResult != null) {
                        tracker.logNewBadgeEarned(ViewHelper.parseDigits(badgeUnlockResult.value))
                    } else {
                        val levelCompletionResult = response?.rewards?.tick
                        if (levelCompletionResult != null) {
                            // A tick with a null value logs nothing.
                            levelCompletionResult.value?.let { tracker.logNewTickEarned(ViewHelper.colorIndex(it)) }
                        }
                    }
                }
        }
    }

    fun logContentEvent(itemId: String, itemName: String, categoryName: AnalyticsCategory, contentType: ContentType, points: Long, sessionPoints: Long) {
        // The enum arguments are logged by their constant names.
        tracker.logActivityCompleted(itemId, itemName, categoryName.name, contentType.name, points, sessionPoints)
    }
}
