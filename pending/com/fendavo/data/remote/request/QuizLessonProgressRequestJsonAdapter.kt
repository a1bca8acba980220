package com.fendavo.data.remote.request

import qu.f_2
import qu.i_2
import qu.m_2
import qu.p_2
import ru.b_2

class QuizLessonProgressRequestJsonAdapter(moshi: p_2) :
        f_2<QuizLessonProgressRequest>() {
    /**
     * Index 0 here is _id, which fills lessonId; index 1 is quiz. Keep the order matched to the
     * branches.
     */
    private val options: i_2.a_2 = i_2.a_2.a("_id",
        "quiz")
    private val stringAdapter: f_2<String> = moshi.f(String::class.java,
        emptySet(), "lessonId")
    private val quizAdapter: f_2<QuizRequest> = moshi.f(QuizRequest::class.java,
            emptySet(), "quiz")

    override fun c(reader: i_2): QuizLessonProgressRequest {
        reader.c()
        var lessonId: String? = null
        var quiz: QuizRequest? = null
        while (reader.h()) {
            when (reader.M(options)) {
                // unknown key: skip its name and value
                -1 -> {
                    reader.V()
                    reader.W()
                }
                // A null _id or quiz fails on the spot; a later duplicate key overwrites the
                // earlier one.
                0 -> lessonId = stringAdapter.c(reader) ?: throw b_2.v("lessonId",
                    "_id", reader)
                1 -> quiz = quizAdapter.c(reader) ?: throw b_2.v("quiz", "quiz",
                    reader)
            }
        }
        reader.e()
        // Missing keys leave these null and fail after the loop ends.
        var result0: String? = lessonId
        if (result0 == null) {
            throw b_2.n("lessonId", "_id", reader)
        }
        var result1: QuizRequest? = quiz
        if (result1 == null) {
            throw b_2.n("quiz", "quiz", reader)
        }
        return QuizLessonProgressRequest(
                lessonId = result0,
                quiz = result1
        )
    }

    override fun i(writer: m_2, value_: QuizLessonProgressRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        // The property is written under _id, mirroring the read side.
        writer.j("_id")
        stringAdapter.i(writer, value_.lessonId)
        writer.j("quiz")
        quizAdapter.i(writer, value_.quiz)
        writer.g()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuizLessonProgressRequest)"
}
