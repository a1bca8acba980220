/*
 * Submits jumble lesson progress to either a subject repository or a stream repository and
 * publishes the outcome through LiveData. Each submit method first checks the network through the
 * base class, then launches a coroutine in viewModelScope. That coroutine raises loadingLiveData,
 * collects the repository flow, lowers loading on error or on each emission, stores the response
 * and logs a badge or tick reward through the tracker. requestRefresh only sets a trigger flag for
 * observers, and loadInitialData does nothing.
 */
package app.jumble.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.LessonProgressRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.UserRepository
import analytics.EventLogger as Tracker
import app.util.ViewHelper
import com.fendavo.data.remote.request.JumbleLessonProgressRequest
import com.fendavo.data.remote.response.UpdatedPelreVanData
import com.fendavo.data.remote.response.UpdatedSubjectData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class LessonProgressViewModel(
    networkHelper: NetworkHelper,
    tracker: Tracker,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val curriculumRepository: LessonRemoteSource,
    private val streamRepository: LessonProgressRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val loadingLiveData = MutableLiveData<Boolean>()
    val refreshTriggerLiveData = MutableLiveData<Boolean>()

    val subjectDataLiveData = MutableLiveData<UpdatedSubjectData>()
    val streamDataLiveData = MutableLiveData<UpdatedPelreVanData?>()

    override fun loadInitialData() {

    }

    fun requestRefresh() {
        // This only ever sets true, and nothing in this class resets it to false.
        refreshTriggerLiveData.value = true
    }

    fun submitSubjectProgress(subjectId: String,topicId:String,
                              chapterId: String, jumbleLessonProgressRequest: JumbleLessonProgressRequest) {
        // When checkNetworkWithMessage returns false, the method returns before any coroutine
        // starts, so loadingLiveData is never raised.
        if (!checkNetworkWithMessage()) {
            return
        }
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so direct value assignment is allowed
            // here and in the handlers below.
            loadingLiveData.value = true
            curriculumRepository.submitJumbleLessonProgress(subjectId,topicId, chapterId, jumbleLessonProgressRequest)
                .catch {
                    loadingLiveData.value = false
                    handleNetworkError(it, false)
                }
                .collect { response ->
                    loadingLiveData.value = false
                    subjectDataLiveData.value = response
                    //Tracking new badgeIds and ticks earned
                    if (response.rewards.badge != null) {
                        tracker.logNewBadgeEarned(
                            ViewHelper.parseDigits(response.rewards.badge.value)
                        )
                    } else if (response.rewards.tick != null) {
                        // A tick whose value is null logs nothing.
                        response.rewards.tick.value
                            ?.let { tracker.logNewTickEarned(ViewHelper.colorIndex(it)) }
                    }
                }
        }
    }

    fun submitStreamProgress(
        streamId: String, moduleId: String, taskId: String,
        lesson: String?, jumbleLessonProgressRequest: JumbleLessonProgressRequest
    ) {
        if (!checkNetworkWithMessage()) {
            return
        }
        viewModelScope.launch {
            loadingLiveData.value = true
            streamRepository.submitJumbleProgress(streamId, moduleId, taskId, lesson, jumbleLessonProgressRequest)
                .catch {
                    loadingLiveData.value = false
                    handleNetworkError(it, false)
                }
                .collect { result ->
                    val response = result as UpdatedPelreVanData?
                    loadingLiveData.value = false
                    streamDataLiveData.value = response
                    //Tracking new badgeIds and ticks earned
                    if (response?.rewards?.badge != null) {
                        tracker.logNewBadgeEarned(
                            ViewHelper.parseDigits(response.rewards.badge.value)
                        )
                    } else if (response?.rewards?.tick != null) {
                        response.rewards.tick.value
                            ?.let { tracker.logNewTickEarned(ViewHelper.colorIndex(it)) }
                    }
                }
        }
    }
}
