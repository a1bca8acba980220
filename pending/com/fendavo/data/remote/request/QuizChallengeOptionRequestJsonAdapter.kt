package com.fendavo.data.remote.request

import qu.f_2
import qu.i_2
import qu.m_2
import qu.p_2
import ru.b_2

class QuizChallengeOptionRequestJsonAdapter(moshi: p_2) :
        f_2<QuizChallengeOptionRequest>() {
    /**
     * Branch 0 reads position and branch 1 reads choice, matching this list's order, so reorder
     * both together.
     */
    private val options: i_2.a_2 = i_2.a_2.a("position",
        "choice")
    private val longAdapter: f_2<Long> = moshi.f(Long::class.java,
        emptySet(), "position")
    private val booleanAdapter: f_2<Boolean> = moshi.f(Boolean::class.java, emptySet(),
            "choice")

    override fun c(reader: i_2): QuizChallengeOptionRequest {
        reader.c()
        var position: Long? = null
        var choice: Boolean? = null
        while (reader.h()) {
            when (reader.M(options)) {
                // unknown key: skip its name and value
                -1 -> {
                    reader.V()
                    reader.W()
                }
                // A null value throws immediately; if position repeats, the last value wins.
                0 -> position = longAdapter.c(reader) ?: throw b_2.v("position", "position",
                    reader)
                1 -> choice = booleanAdapter.c(reader) ?: throw b_2.v("choice", "choice",
                    reader)
            }
        }
        reader.e()
        // A missing key is caught only here, once the loop has read every key.
        var result0: Long? = position
        if (result0 == null) {
            throw b_2.n("position", "position", reader)
        }
        var result1: Boolean? = choice
        if (result1 == null) {
            throw b_2.n("choice", "choice", reader)
        }
        return QuizChallengeOptionRequest(
                position = result0,
                choice = result1
        )
    }

    override fun i(writer: m_2, value_: QuizChallengeOptionRequest?) {
        // Serializing null throws; position is always written before choice.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.j("position")
        longAdapter.i(writer, value_.position)
        writer.j("choice")
        booleanAdapter.i(writer, value_.choice)
        writer.g()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuizChallengeOptionRequest)"
}
