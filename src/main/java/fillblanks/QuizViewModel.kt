/*
 * Submits quiz progress for either a subject chapter or a stream task and exposes the results
 * through LiveData. Each submit first checks the network. It then launches in viewModelScope, sets
 * loading to true, and collects the repository flow. Loading is cleared on either an error or a
 * result, the returned update is published, and at most one reward is logged to the tracker.
 * Completion is a separate flag that only markCompleted sets.
 */
package fillblanks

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
import com.fendavo.data.remote.request.QuizLessonProgressRequest
import com.fendavo.data.remote.response.UpdatedPelreVanData
import com.fendavo.data.remote.response.UpdatedSubjectData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class QuizViewModel(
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
    appMetricRepository) {

    /**
     * Both submit methods share this flag; whichever submit finishes first sets it back to false.
     */
    private val loadingState = MutableLiveData<Boolean>()
    private val completedState = MutableLiveData<Boolean>()
    private val subjectUpdate = MutableLiveData<UpdatedSubjectData>()
    private val streamUpdate = MutableLiveData<UpdatedPelreVanData>()

    override fun loadInitialData() {

    }

    /**
     * These getters return the mutable LiveData itself, so a caller can also write to it.
     */
    fun getSubjectUpdates() = subjectUpdate
    fun getStreamUpdates() = streamUpdate

    fun getCompleted() = completedState
    fun getLoading(): MutableLiveData<Boolean> = loadingState

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun markCompleted() {
        completedState.value = true
    }

    fun submitSubjectQuizProgress(
        subjectId: String,
        topicId: String,
        chapterId: String,
        quizLessonProgressRequest: QuizLessonProgressRequest
    ) {
        // When the check fails, no coroutine starts and loadingState keeps its previous value.
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                loadingState.value = true
                curriculumRepository.submitQuizLessonProgress(
                    subjectId,
                    topicId,
                    chapterId,
                    quizLessonProgressRequest
                )
                    .catch {
                        // Upstream errors end the flow here. Loading is cleared before the error
                        // is handed to handleNetworkError, so the spinner stops even on failure.
                        loadingState.value = false
                        handleNetworkError(it, false)
                    }
                    .collect {
                        loadingState.value = false
                        // The update is published before any reward is logged, so observers see it
                        // even if the logging throws.
                        subjectUpdate.value = it

                        // Badge and tick are logged exclusively: apply returns the non-null badge,
                        // so the tick branch runs only when badge is null. A tick whose
                        // value is null logs nothing.
                        it.rewards.badge?.apply {
                            tracker.logNewBadgeEarned(ViewHelper.parseDigits(this.value))
                        } ?: run {
                            it.rewards.tick?.apply {
                                this.value?.let { code ->
                                    tracker.logNewTickEarned(ViewHelper.colorIndex(code))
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
    fun submitStreamQuizProgress(
            streamId: String,
            moduleId: String,
            taskId: String,
            lessonId: String?,
            quizLessonProgressRequest: QuizLessonProgressRequest
    ) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                loadingState.value = true
                streamRepository.submitQuizProgress(
                        streamId,
                        moduleId,
                        taskId,
                        lessonId,
                        quizLessonProgressRequest)
                        .catch {
                            loadingState.value = false
                            handleNetworkError(it, false)
                        }
                        .collect { response ->
                            val it = response as UpdatedPelreVanData?
                            loadingState.value = false
                            streamUpdate.value = it

                            // This uses the same exclusive order as the subject path: a badge
                            // wins. If rewards is null, both lookups yield null and nothing is
                            // logged.
                            it?.rewards?.badge?.apply {
                                tracker.logNewBadgeEarned(ViewHelper.parseDigits(this.value))
                            } ?: run {
                                it?.rewards?.tick?.apply {
                                    this.value?.let { code ->
                                        tracker.logNewTickEarned(ViewHelper.colorIndex(code))
                                    }
                                }
                            }
                        }
            }
        }

    }
}
