/*
 * Holds a quiz and the learner's option choices, and exposes the selected question and the
 * correctness of the last pick as LiveData. quizData must be assigned before selectOption is
 * called, and hasQuizData lets callers check that first. selectOption first writes the selection
 * flag onto the option inside quizData, then publishes whether that option is marked correct.
 */
package app.quiz

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.QuizData

class QuizViewModel2(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository,
) {
    lateinit var courseId: String
    lateinit var moduleId: String
    lateinit var materialId: String

    override fun loadInitialData() {}

    lateinit var quizData: QuizData

    /**
     * Null until selectQuestion is called; nothing in this class resets it.
     */
    val selectedQuestionId = MutableLiveData<String?>()

    /**
     * True when the last picked option is correct and false otherwise, even for a deselection,
     * because isSelected is not consulted.
     */
    val answerResult = MutableLiveData<Boolean?>()

    val hasQuizData: Boolean
        get() = this::quizData.isInitialized


    fun selectQuestion(questionId: String) {
        selectedQuestionId.value = questionId
    }

    fun selectOption(
        questionId: String,
        optionId: String,
        isSelected: Boolean,
    ) {
        updateOptionSelection(
            questionId,
            optionId,
            isSelected,
        )

        val isCorrect = hasCorrectOption(
            questionId,
            optionId,
        )

        // Assigning value directly requires the main thread.
        answerResult.value = isCorrect
    }

    private fun hasCorrectOption(
        questionId: String,
        optionId: String,
    ): Boolean {
        // single throws unless exactly one question has this id, so question ids must be unique
        // within quizData.questions.
        val question = quizData.questions.single {
            it.id == questionId
        }

        // Only the option's correct flag is checked, not whether it is selected.
        val hasCorrectAnswer = question.options.find { option ->
            option.id == optionId && option.correct
        } != null

        return hasCorrectAnswer
    }

    private fun updateOptionSelection(
        questionId: String,
        optionId: String,
        isSelected: Boolean,
    ) {
        // The option object is changed in place, so the answer is stored in quizData itself and
        // seen by any later reads of the same questions list.
        quizData
            .questions
            .single {
                it.id == questionId
            }
            .options.single {
                it.id == optionId
            }
            .userSelected = isSelected
    }
}
