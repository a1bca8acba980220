/*
 * Sends a lesson's video, text or HTML progress to the server, either for a subject chapter or for
 * a stream task, and publishes the outcome through LiveData for the screen to observe. Both submit
 * methods share one path: check the network through the base class, launch in viewModelScope, set
 * loading, collect the repository flow, clear loading on error or data, store the response, then
 * log at most one reward event. A badge outranks a tick.
 */
package app.lesson.html

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import analytics.EventLogger as Tracker
import app.remote.repository.AppMetricsRepository
import app.remote.repository.LessonRemoteSource as CurriculumRepository
import app.remote.repository.LessonProgressRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.ViewHelper
import com.fendavo.data.remote.request.VideoTextHtmlLessonProgressRequest
import com.fendavo.data.remote.response.UpdatedPelreVanData
import com.fendavo.data.remote.response.UpdatedSubjectData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class LessonProgressViewModel(
    networkHelper: NetworkHelper,
    tracker: Tracker,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val curriculumRepository: CurriculumRepository,
    private val streamRepository: LessonProgressRepository,
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    /**
     * Only markCompleted sets this, always to true; no server call here touches it.
     */
    val completed = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    val subjectData = MutableLiveData<UpdatedSubjectData>()
    val streamData = MutableLiveData<UpdatedPelreVanData>()

    /**
     * Left empty, so nothing is fetched on start and every request comes from a submit call.
     */
    override fun loadInitialData() {
        // No initial data to load
    }

    fun markCompleted() {
        completed.value = true
    }

    fun submitSubjectProgress(
        subjectId: String,
        topicId: String,
        chapterId: String,
        videoTextHtmlLessonProgressRequest: VideoTextHtmlLessonProgressRequest,
    ) {
        // Check Network
        if (checkNetworkWithMessage()) {
            // Update on Server
            viewModelScope.launch {
                // viewModelScope runs on the main thread, so assigning value directly is allowed
                // here.
                loading.value = true
                curriculumRepository.submitVideoTextHtmlLessonProgress(
                    subjectId,
                    topicId,
                    chapterId,
                    videoTextHtmlLessonProgressRequest,
                ).catch {
                    // Clearing loading here keeps the indicator from staying on after a failed
                    // submission.
                    loading.value = false
                    handleNetworkError(it, false)
                }.collect { data ->
                    loading.value = false
                    subjectData.value = data
                    // Only the first matching branch runs: a response carrying both a badge and a
                    // tick logs the badge event alone.
                    when {
                        data.rewards.badge != null -> {
                            // The !! depends on the null check in the branch condition above.
                            val number = ViewHelper.parseDigits(data.rewards.badge!!.value)
                            tracker.logNewBadgeEarned(number)
                        }

                        data.rewards.tick != null -> {
                            // A tick whose value is null logs nothing.
                            data.rewards.tick?.value?.let {
                                tracker.logNewTickEarned(ViewHelper.colorIndex(it))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * lessonId may be null and is passed to the repository unchanged.
     */
    fun submitStreamProgress(
        streamId: String,
        moduleId: String,
        taskId: String,
        lessonId: String?,
        videoTextHtmlLessonProgressRequest: VideoTextHtmlLessonProgressRequest,
    ) {
        // Check Network
        if (checkNetworkWithMessage()) {
            // Update on Server
            viewModelScope.launch {
                loading.value = true
                streamRepository.submitVideoTextHtmlProgress(
                            streamId,
                            moduleId,
                            taskId,
                            lessonId,
                            videoTextHtmlLessonProgressRequest,
                ).catch {
                    loading.value = false
                    handleNetworkError(it, false)
                }.collect { response ->
                    val data = response as UpdatedPelreVanData?
                    loading.value = false
                    streamData.value = data
                    when {
                        // Same precedence as the subject path: a badge wins over a tick.
                        data?.rewards?.badge != null -> {
                            tracker.logNewBadgeEarned(ViewHelper.parseDigits(data.rewards!!.badge!!.value))
                        }

                        data?.rewards?.tick != null -> {
                            data.rewards?.tick?.value?.let {
                                tracker.logNewTickEarned(ViewHelper.colorIndex(it))
                            }
                        }
                    }
                }
            }
        }
    }

}
