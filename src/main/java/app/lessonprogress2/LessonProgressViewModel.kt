/*
 * Submits a learner's video, text or HTML lesson progress for either a subject path or a stream
 * path, and publishes the server's reply through LiveData for the screen to observe. Both submit
 * methods follow the same order: check the network, launch in viewModelScope, raise loading,
 * collect the repository flow, drop loading on error or on each emitted reply, post the reply,
 * then log any earned reward to the tracker. Failures go to handleNetworkError with false as its
 * second argument.
 */
package app.lessonprogress2

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.LessonProgressRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.UserRepository
import app.util.ViewHelper
import com.fendavo.data.remote.request.VideoTextHtmlLessonProgressRequest
import com.fendavo.data.remote.response.UpdatedPelreVanData
import com.fendavo.data.remote.response.UpdatedSubjectData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class LessonProgressViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val curriculumRepository: LessonRemoteSource,
    private val streamRepository: LessonProgressRepository
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {
    /**
     * Set true when a request starts and false in both the catch and collect blocks.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Only ever set to true here; nothing in this class resets it.
     */
    val dialogShown = MutableLiveData<Boolean>()
    val subjectUpdate = MutableLiveData<UpdatedSubjectData>()
    /**
     * Nullable because the stream reply is cast to a nullable type, so a null reply is posted as
     * null.
     */
    val streamUpdate = MutableLiveData<UpdatedPelreVanData?>()

    /**
     * Left empty, so no data is loaded up front and values arrive only through the submit methods.
     */
    override fun loadInitialData() {

    }

    fun showDialog() {
        dialogShown.value = true
    }

    fun submitSubjectProgress(
        subjectId: String,
        topicId: String,
        chapterId: String,
        videoTextHtmlLessonProgressRequest: VideoTextHtmlLessonProgressRequest
    ) {
        // When this check returns false, no coroutine is launched and loading is never touched.
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                // viewModelScope runs on the main dispatcher, so setting value directly here is
                // allowed.
                loading.value = true
                curriculumRepository.submitVideoTextHtmlLessonProgress(
                    subjectId,
                    topicId,
                    chapterId,
                    videoTextHtmlLessonProgressRequest
                )
                    .catch { e ->
                        loading.value = false
                        // Flow.catch only handles exceptions from upstream of it, so an exception
                        // thrown inside the collect block below is not handled here.
                        handleNetworkError(e, false)
                    }
                    .collect { data ->
                        loading.value = false
                        // Posted before any reward logging, so observers get the reply even when
                        // it carries no reward.
                        subjectUpdate.value = data

                        // A badge reward takes precedence over a tick reward
                        if (data.rewards.badge != null) {
                            tracker.logNewBadgeEarned(ViewHelper.parseDigits(data.rewards.badge.value))
                        } else if (data.rewards.tick != null) {
                            // A tick whose value is null logs nothing.
                            data.rewards.tick.value?.let {
                                tracker.logNewTickEarned(
                                    ViewHelper.colorIndex(
                                        it
                                    )
                                )
                            }
                        }


                    }
            }
        }
    }

    fun submitStreamProgress(
        streamId: String,
        moduleId: String,
        taskId: String,
        chapterId: String?,
        videoTextHtmlLessonProgressRequest: VideoTextHtmlLessonProgressRequest
    ) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                loading.value = true
                // chapterId may be null and is passed through unchanged.
                streamRepository.submitVideoTextHtmlProgress(
                    streamId,
                    moduleId,
                    taskId,
                    chapterId,
                    videoTextHtmlLessonProgressRequest
                )
                    .catch { e ->
                        loading.value = false
                        handleNetworkError(e, false)
                    }
                    .collect { response ->
                        val data = response as UpdatedPelreVanData?
                        loading.value = false
                        streamUpdate.value = data

                        // A badge reward takes precedence over a tick reward
                        if (data?.rewards?.badge != null) {
                            tracker.logNewBadgeEarned(ViewHelper.parseDigits(data.rewards.badge.value))
                        } else if (data?.rewards?.tick != null) {
                            data.rewards.tick.value?.let {
                                tracker.logNewTickEarned(
                                    ViewHelper.colorIndex(
                                        it
                                    )
                                )
                            }
                        }


                    }
            }
        }
    }

}
