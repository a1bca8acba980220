package com.fendavo.ui.quiz

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fendavo.data.remote.response.QuizData
import java.util.UUID

/**
 * What the quiz screen and its question pages share: the quiz, the option picked for each question
 * (by question id) and the attempt: when it started and its token.
 */
class SharedQuizViewModel : ViewModel() {
    private lateinit var quizData: QuizData
    private var courseId: String? = null
    private var appId: String? = null
    private var moduleId: String? = null
    private var currentQuestionId: String? = null
    private val answers = LinkedHashMap<String, String>()
    private val answerState = MutableLiveData<Boolean>()
    private var startedAt = 0L
    private val attemptToken = UUID.randomUUID().toString()
    private var unsaved = false

    fun quizData(): QuizData = quizData

    fun setQuizData(quizData: QuizData) {
        this.quizData = quizData
        startedAt = SystemClock.elapsedRealtime()
    }

    fun setCourseId(courseId: String) { this.courseId = courseId }

    fun setCurrentAppId(appId: String) { this.appId = appId }

    fun setModuleId(moduleId: String) { this.moduleId = moduleId }

    fun setCurrentQuestionId(questionId: String) { currentQuestionId = questionId; answerState.value = false }

    /** True once the question on screen has an answer that is not checked yet. */
    fun answerState(): LiveData<Boolean> = answerState

    /** A page's pick: [optionId] answers [questionId], replacing an earlier pick. */
    fun selectAnswer(questionId: String, optionId: String) {
        answers[questionId] = optionId
        unsaved = true
        answerState.value = true
    }

    fun markSaved() { unsaved = false }

    fun hasUnsavedChanges(): Boolean = unsaved

    fun selectedAnswers(): Map<String, String> = answers

    fun elapsedTime(): Long = SystemClock.elapsedRealtime() - startedAt

    fun attemptToken(): String = attemptToken
}
