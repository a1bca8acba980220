/*
 * Drives a quiz screen. On start it checks that a current learning item exists, then loads that
 * item's quiz from the repository and posts the loading flags and the result as LiveData. Public
 * methods log answer clicks, upload answered quiz data and update course progress, and the
 * progress update also surfaces any tick or badge earned. CurrentlyLearningHelper and
 * CurrentlySubjectLearningHelper act as shared state: the first supplies course, module, material
 * and progress, and the second is re-enabled after each successful update.
 */
package app.quiz

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.helper.CurrentlyLearningHelper
import app.helper.CurrentlySubjectLearningHelper
import app.home.model.CertificateLaunchData
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CourseRepository
import app.remote.repository.QuizRepository
import app.remote.repository.UserRepository
import app.util.Resource
import app.util.Resource2
import com.fendavo.data.remote.response.Certificate
import com.fendavo.data.remote.response.QuizData
import com.squareup.moshi.Moshi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import logging.Logger

class QuizViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val quizRepository: QuizRepository,
    private val courseRepository: CourseRepository,
    private val currentlyLearningHelper: CurrentlyLearningHelper,
    private val currentlySubjectLearningHelper: CurrentlySubjectLearningHelper
)
    : BaseViewModel(networkHelper,tracker,userRepository,remoteConfigRepository,appMetricRepository) {

    private val loadingState = MutableLiveData<Boolean>()
    val progressState = MutableLiveData<Any?>()
    val unauthorizedEvent = MutableLiveData<Boolean>()
    val quizDataState = MutableLiveData<Resource<QuizData>>()
    val quizState = MutableLiveData<Resource<Any?>>()
    val certificateState = MutableLiveData<Resource2<CertificateLaunchData>>()

    companion object {
        private const val TAG = "QuizViewModel"
    }

    /**
     * quizState receives the stored user before the quiz fetch starts. With no current learning
     * item, nothing is fetched and unauthorizedEvent fires instead.
     */
    override fun loadInitialData() {
        if (currentlyLearningHelper.hasCurrentlyLearning()) {
            quizState.value = Resource.Success(userRepository.readUser())
            fetchQuizData()
        } else {
            unauthorizedEvent.value = true
        }
    }

    fun getLoading(): MutableLiveData<Boolean>{
        return loadingState
    }

    /**
     * Nothing happens when checkNetworkWithEvent returns false. The loading flag is set before the
     * request and is cleared both in the error handler and after each emitted quiz.
     */
    private fun fetchQuizData() {
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                loadingState.value = true
                // Requires the current learning item to have a quiz id; a null id makes the !!
                // throw inside the coroutine.
                val quizId = currentlyLearningHelper.current.quizId!!
                quizRepository.fetchQuiz(quizId).catch {
                    loadingState.value = false
                    handleNetworkError(it, true)
                }.collect {
                    quizDataState.value = Resource.Success(it)
                    loadingState.value = false
                }
            }
        }
    }

    fun finishCourse() {
        appMetricRepository.clearShareRank()
    }

    /**
     * Posts the course id and the possibly null certificate together, so the observer gets both in
     * one event.
     */
    fun postCertificate(courseId: String, certificate: Certificate?) {
        certificateState.value =  Resource2(
            CertificateLaunchData(
                courseId,
                certificate
            )
        )
    }

    fun onCheckAnswerClick(quizId: String, currentQuestionNumber: String) {
        tracker.logQuizCheckAnswer(quizId, currentQuestionNumber)
    }

    fun onSubmitAnswerResult(quizId: String, currentQuestionNumber: String) {
        tracker.logQuizNextClick(quizId, currentQuestionNumber)
    }

    fun updateQuizData(quizData: QuizData, courseId: String, moduleId: String, materialId: String) {
        // The upload happens only if at least one option of any question reports isCorrect(). For
        // example, three questions with no such option send nothing.
        val isAnswered = quizData.questions.any {
            it.options.any { it.isCorrect() }
        }
        if (isAnswered) {
            // The whole QuizData is serialized to JSON with a freshly built Moshi instance, and
            // the repository receives that string as quizData.
            val quizDataString = Moshi.Builder().build().adapter(QuizData::class.java).toJson(quizData)
            if (isNetworkAvailable()) {
                // GlobalScope keeps the upload running after this view model is cleared, unlike
                // the viewModelScope used elsewhere. Errors are only logged, and when the network
                // is unavailable nothing is sent or queued here.
                GlobalScope.launch {
                    courseRepository.updateCourseProgress(
                        courseId, prevModuleId = moduleId, prevMaterialsId = materialId,
                        updateProgress = null, quizData = quizDataString,
                        numberOfTries = null, globalModelPosition = null
                    ).catch {
                        Logger.logInfo(TAG, "updateQuizData error : $it")
                    }.collect {
                        currentlySubjectLearningHelper.setEnabled(true)
                        Logger.logInfo(TAG, "updateQuizData success")
                    }
                }
            }
        }
    }

    fun updateCourseProgress() {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                // The last, unnamed argument fills the seventh parameter, the one named
                // globalModelPosition in updateQuizData's call, so it receives the current
                // progress.
                courseRepository.updateCourseProgress(
                    courseId = currentlyLearningHelper.course.id,
                    prevModuleId = currentlyLearningHelper.moduleId,
                    prevMaterialsId = currentlyLearningHelper.current.materialId,
                    updateProgress = true,
                    quizData = null,
                    numberOfTries = null,
                    currentlyLearningHelper.current.progress
                ).catch {
                    handleNetworkError(it)
                }.collect {
                    // Progress is posted and marked only while the current item is not completed.
                    // A completed item still goes through the tick or badge handling below.
                    when {
                        !currentlyLearningHelper.current.isCompleted() -> {
                            progressState.value = currentlyLearningHelper.current.progress
                            currentlyLearningHelper.markProgress(currentlyLearningHelper.current.progress)
                        }
                    }
                    // The elvis operator makes tick and badge exclusive: a response with a tick
                    // logs only the tick, and the badge is used only when tick is null. The tick
                    // count is converted with toInt before logging.
                    it.tick?.let {
                        currentlyLearningHelper.setTick(Resource2(it))
                        tracker.logNewTickEarned(it.count.toInt())
                    } ?: it.badge?.let {
                        currentlyLearningHelper.setBadge(Resource2(it))
                        tracker.logNewBadgeEarned(it.count)
                    }
                    currentlySubjectLearningHelper.setEnabled(true)
                }
            }
        }
    }
}
