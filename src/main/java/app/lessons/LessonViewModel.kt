/*
 * Submits quiz progress for either a subject chapter or a stream task and exposes the outcome
 * through live data. Each submit first passes a network check, then raises the loading flag inside
 * the view model scope and collects the repository flow. It clears the flag on a result or an
 * error, publishes the response and logs any badge or tick reward to the tracker. Chapter results
 * go to subject data and stream results to stream data, so observers must watch the one matching
 * the call they made.
 */
package app.lessons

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
import app.util.ViewHelper.colorIndex
import app.util.ViewHelper.parseDigits
import com.fendavo.data.remote.request.QuizLessonProgressRequest
import com.fendavo.data.remote.response.UpdatedPelreVanData
import com.fendavo.data.remote.response.UpdatedSubjectData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class LessonViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val curriculumRepository: LessonRemoteSource,
    private val streamRepository: LessonProgressRepository
) : BaseViewModel(
    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
) {

    /**
     * Only ever set to true here, by markCompleted.
     */
    private val completionState = MutableLiveData<Boolean>()
    private val subjectData = MutableLiveData<UpdatedSubjectData>()
    private val streamData = MutableLiveData<UpdatedPelreVanData>()
    private val loadingState = MutableLiveData<Boolean>()

    override fun loadInitialData() = Unit

    fun getSubjectData(): MutableLiveData<UpdatedSubjectData> = subjectData

    fun getStreamData(): MutableLiveData<UpdatedPelreVanData> = streamData

    fun getCompletionState(): MutableLiveData<Boolean> = completionState

    fun getLoadingState(): MutableLiveData<Boolean> = loadingState

    fun markCompleted() {
        completionState.value = true
    }

    fun submitChapterQuiz(
        subjectId: String,
        topicId: String,
        chapterId: String,
        quizLessonProgressRequest: QuizLessonProgressRequest
    ) {
        // When the check fails nothing is launched and no live data changes.
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                loadingState.value = true
                curriculumRepository.submitQuizLessonProgress(
                    subjectId, topicId, chapterId, quizLessonProgressRequest
                ).catch {
                    loadingState.value = false
                    handleNetworkError(it, false)
                }.collect {
                    // Both the error and result paths reset loading, so the flag drops after each
                    // emission or a failure.
                    loadingState.value = false
                    subjectData.value = it

                    // A new badge is tracked first; a tick only when no badge was earned.
                    it.rewards.badge?.let { reward ->
                        tracker.logNewBadgeEarned(parseDigits(reward.value))
                    } ?: kotlin.run {
                        if (it.rewards.tick != null) {
                            // The tick value is turned into an index with colorIndex; a tick whose
                            // value is null logs nothing.
                            val index = it.rewards.tick?.value?.let { name ->
                                colorIndex(name)
                            }
                            index?.let { value -> tracker.logNewTickEarned(value) }
                        }
                    }
                }
            }
        }
    }

    /**
     * lessonId may be null and is passed to the repository as it is.
     */
    fun submitStreamQuiz(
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
                    streamId, moduleId, taskId, lessonId, quizLessonProgressRequest
                ).map { it as UpdatedPelreVanData? }.catch {
                    loadingState.value = false
                    handleNetworkError(it, false)
                }.collect {
                    loadingState.value = false
                    streamData.value = it
                    it?.rewards?.badge?.let { reward ->
                        tracker.logNewBadgeEarned(parseDigits(reward.value))
                    } ?: kotlin.run {
                        if (it?.rewards?.tick != null) {
                            val index = it?.rewards?.tick?.value?.let { name ->
                                colorIndex(name)
                            }
                            index?.let { value -> tracker.logNewTickEarned(value) }
                        }
                    }
                }
            }
        }
    }

}
