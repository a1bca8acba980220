/*
 * Backs the quiz material screen together with SharedQuizViewModel, which holds the quiz, the
 * picked answers and the elapsed time. loadInitialData publishes the current course. When online,
 * it fetches the quiz for the current material's resource, with a loading flag around the request,
 * or asks the screen to finish if the fetch fails. onLastQuestion scores the shared answers and
 * saves the material as completed. saveQuizState saves an unfinished attempt as text. After either
 * save reports back, the shared model is marked saved.
 */
package com.fendavo.ui.quiz

import analytics.EventLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.helper.CurrentlyLearningHelper
import app.home.model.CertificateLaunchData
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CourseRepository
import app.remote.repository.QuizRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.Certificate
import com.fendavo.data.remote.response.MyLearningCourse
import com.fendavo.data.remote.response.QuizData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import util.AnalyticsCategory
import util.ContentType

/**
 * The quiz material screen: loads the material's quiz, submits its result once the last answer is
 * checked (the score is the material's points in proportion to the right answers) and saves an
 * unfinished attempt.
 */
class QuizPresenter(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val quizRepository: QuizRepository,
    private val courseRepository: CourseRepository,
    private val currentlyLearningHelper: CurrentlyLearningHelper,
    private val sharedQuizViewModel: SharedQuizViewModel
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    private val loading = MutableLiveData<Boolean>()
    private val quizData = MutableLiveData<Event<QuizData?>>()
    private val certificateStatus = MutableLiveData<Event<MyLearningCourse?>>()
    private val finishRequested = MutableLiveData<Boolean>()
    private val snackbarMessage = MutableLiveData<Int>()
    private val certificateResult = MutableLiveData<Event<CertificateLaunchData>>()

    override fun loadInitialData() {
        // Posted before the network check, so the course is available even offline.
        certificateStatus.value = Event(currentlyLearningHelper.currentCourse())
        if (!checkNetworkWithMessage()) return
        loading.value = true
        viewModelScope.launch {
            // The current material must have a resource, or !! throws NullPointerException.
            quizRepository.fetchQuiz(currentlyLearningHelper.currentMaterial().resource!!)
                .catch {
                    // loading is cleared on both the failure path and the value path.
                    loading.value = false
                    handleNetworkError(it)
                    finishRequested.value = true
                }
                .collect {
                    loading.value = false
                    quizData.value = Event(it)
                }
        }
    }

    fun loadingState(): LiveData<Boolean> = loading

    fun quizDataState(): LiveData<Event<QuizData?>> = quizData

    fun certificateStatus(): LiveData<Event<MyLearningCourse?>> = certificateStatus

    fun finishRequested(): LiveData<Boolean> = finishRequested

    fun snackbarMessage(): LiveData<Int> = snackbarMessage

    fun certificateResult(): LiveData<Event<CertificateLaunchData>> = certificateResult

    /** The last answer is checked: the quiz's score is saved and, once saved, shown. */
    fun onLastQuestion() {
        val quiz = sharedQuizViewModel.quizData()
        val answers = sharedQuizViewModel.selectedAnswers()
        // A question counts once when any of its correct options has the id picked for it. Several
        // correct options still count as one.
        val right = quiz.questions.count { question -> question.options.any { it.correct && it.id == answers[question.id] } }
        val material = currentlyLearningHelper.currentMaterial()
        // Points are multiplied before dividing, and the division rounds down. For example, 10
        // points with 2 of 3 right give 20 / 3 = 6.
        val score = material.points * right / quiz.questions.size
        // The score is computed before the network check. Offline, nothing is saved or posted.
        if (!checkNetworkWithMessage()) return
        viewModelScope.launch {
            // The elapsed time goes in the code slot as text, and no data is sent.
            currentlyLearningHelper.saveProgress(courseRepository, true, null, sharedQuizViewModel.elapsedTime().toString(), score)
                .catch { handleNetworkError(it) }
                .collect {
                    // Local state changes only after the save reports back. On failure the
                    // material stays unfinished locally.
                    sharedQuizViewModel.markSaved()
                    material.completed = true
                    material.score = score
                    snackbarMessage.value = score
                }
        }
    }

    /** An unfinished attempt: its answers are kept as the material's progress data. */
    fun saveQuizState(quizData: QuizData, selectedAnswers: Map<String, String>, elapsedTime: Long, attemptToken: String) {
        // Quiz q1, token t and answers a=x and b=y give "q1/t:a=x,b=y". The pairs follow the map's
        // iteration order, and an empty map leaves nothing after the colon.
        val data = "${quizData.id}/$attemptToken:" + selectedAnswers.entries.joinToString(",") { "${it.key}=${it.value}" }
        viewModelScope.launch {
            // Saved as not completed, with the elapsed time in the code slot and no score.
            currentlyLearningHelper.saveProgress(courseRepository, false, data, elapsedTime.toString(), null)
                .catch { handleNetworkError(it) }
                .collect { sharedQuizViewModel.markSaved() }
        }
    }

    fun onQuestionShown(quizId: String, questionNumber: String) {
        tracker.logQuizCheckAnswer(quizId, questionNumber)
    }

    fun onQuestionAdvanced(quizId: String, questionNumber: String) {
        tracker.logQuizNextClick(quizId, questionNumber)
    }

    fun onBackNavigated(screenName: String) {
        endPageTracking(screenName)
    }

    /** The course is finished with a certificate: the rank shown for it starts afresh. */
    fun onCourseCompleted() {
        appMetricRepository.clearRankState()
    }

    fun openCertificate(courseId: String, certificate: Certificate?) {
        certificateResult.value = Event(CertificateLaunchData(courseId, certificate))
    }

    fun logQuizResult(materialId: String, courseTitle: String, category: AnalyticsCategory, contentType: ContentType, score: Int, points: Int) {
        tracker.logActivityCompleted(materialId, courseTitle, category.name, contentType.name, score.toLong(), points.toLong())
    }
}
