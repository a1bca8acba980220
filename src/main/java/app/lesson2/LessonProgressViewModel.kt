/*
 * Sends quiz-lesson progress to one of two remote sources and turns the reply into observable
 * state for the UI. Each submit method first passes the network check. It then sets loading to
 * true in viewModelScope, collects the repository flow, and clears loading either in the error
 * handler or on each emitted reply. Curriculum replies land in subjectData and stream replies in
 * pelreVanData. Either path then reports at most one reward to the tracker: a badge if present,
 * otherwise a tick. completed is set only by markCompleted, independent of any request.
 */
package app.lesson2

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.LessonProgressRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.ViewHelper
import com.fendavo.data.remote.request.QuizLessonProgressRequest
import com.fendavo.data.remote.response.UpdatedPelreVanData
import com.fendavo.data.remote.response.UpdatedSubjectData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class LessonProgressViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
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
     * Raised when a submit starts and lowered when its flow fails or emits. Both submit paths
     * share it, so one call finishing can lower it while another is still running.
     */
    val loading = MutableLiveData<Boolean>()
    val completed = MutableLiveData<Boolean>()

    val subjectData = MutableLiveData<UpdatedSubjectData>()
    val pelreVanData = MutableLiveData<UpdatedPelreVanData?>()

    /**
     * Left empty: nothing is fetched when the view model starts, and data arrives only through the
     * submit methods.
     */
    override fun loadInitialData() {

    }

    fun markCompleted() {
        completed.value = true
    }

    fun submitQuizLessonProgress(
        subjectId: String,
        topicId: String,
        chapterId: String,
        quizLessonProgressRequest: QuizLessonProgressRequest
    ) {
        // When the network check returns false, nothing is launched and loading is left untouched.
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                loading.value = true

                curriculumRepository.submitQuizLessonProgress(
                    subjectId,
                    topicId,
                    chapterId,
                    quizLessonProgressRequest
                )
                    .catch {
                        // Loading is cleared before the error is handed on, so the indicator stops
                        // even though nothing is posted to subjectData.
                        loading.value = false
                        handleNetworkError(it, false)
                    }
                    .collect {
                        loading.value = false

                        subjectData.value = it

                        // Badge takes priority over tick: when a reply carries both, only the
                        // badge is logged.
                        if (it.rewards.badge != null) {
                            val badge = ViewHelper.parseDigits(it.rewards.badge.value)

                            tracker.logNewBadgeEarned(badge)
                        } else if (it.rewards.tick != null) {
                            val tickValue = it.rewards.tick?.value

                            if (tickValue != null) {
                                val tick = ViewHelper.colorIndex(tickValue)

                                tracker.logNewTickEarned(tick)
                            }
                        }
                    }
            }
        }
    }

    /**
     * Same sequence as submitQuizLessonProgress but against the stream repository. chapterId may
     * be null and is passed through unchanged.
     */
    fun submitPelreVanProgress(
        streamId: String,
        moduleId: String,
        taskId: String,
        chapterId: String?,
        quizLessonProgressRequest: QuizLessonProgressRequest
    ) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                loading.value = true

                streamRepository.submitQuizProgress(
                    streamId,
                    moduleId,
                    taskId,
                    chapterId,
                    quizLessonProgressRequest
                )
                    .catch {
                        loading.value = false
                        handleNetworkError(it, false)
                    }
                    .collect { response ->
                        val it = response as UpdatedPelreVanData?
                        loading.value = false

                        // A null reply is still posted, so observers receive null and neither
                        // reward branch runs.
                        pelreVanData.value = it

                        if (it?.rewards?.badge != null) {
                            val badge = ViewHelper.parseDigits(it.rewards.badge.value)

                            tracker.logNewBadgeEarned(badge)
                        } else if (it?.rewards?.tick != null) {
                            val tickValue = it.rewards.tick?.value

                            if (tickValue != null) {
                                val tick = ViewHelper.colorIndex(tickValue)

                                tracker.logNewTickEarned(tick)
                            }
                        }
                    }
            }
        }
    }

}
