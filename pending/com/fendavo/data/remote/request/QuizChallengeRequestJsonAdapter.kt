package com.fendavo.data.remote.request

import qu.f_2
import qu.i_2
import qu.m_2
import qu.p_2
import qu.s_2
import ru.b_2

class QuizChallengeRequestJsonAdapter(moshi: p_2) :
        f_2<QuizChallengeRequest>() {
    /**
     * This options is the key list for matching names, distinct from the options_ local that holds
     * the decoded list; keep its order matched to the branches.
     */
    private val options: i_2.a_2 = i_2.a_2.a("challenge",
        "options")
    private val stringAdapter: f_2<String> = moshi.f(String::class.java,
        emptySet(), "challenge")
    private val listAdapter: f_2<List<QuizChallengeOptionRequest>> =
        moshi.f(s_2.j(List::class.java,
            QuizChallengeOptionRequest::class.java), emptySet(), "options")

    override fun c(reader: i_2): QuizChallengeRequest {
        reader.c()
        var challenge: String? = null
        var options_: List<QuizChallengeOptionRequest>? = null
        while (reader.h()) {
            when (reader.M(options)) {
                // unknown key: skip its name and value
                -1 -> {
                    reader.V()
                    reader.W()
                }
                0 -> challenge = stringAdapter.c(reader) ?: throw b_2.v("challenge",
                    "challenge", reader)
                // Null options fail immediately; this adapter checks only for null, so an empty
                // list passes through.
                1 -> options_ = listAdapter.c(reader) ?: throw b_2.v("options_",
                    "options", reader)
            }
        }
        reader.e()
        // Both required checks run only after the loop, so a missing key is reported once the
        // whole object is read.
        var result0: String? = challenge
        if (result0 == null) {
            throw b_2.n("challenge", "challenge", reader)
        }
        var result1: List<QuizChallengeOptionRequest>? = options_
        if (result1 == null) {
            throw b_2.n("options_", "options", reader)
        }
        return QuizChallengeRequest(
                challenge = result0,
                options = result1
        )
    }

    override fun i(writer: m_2, value_: QuizChallengeRequest?) {
        // Null input throws; otherwise challenge then options are written every time.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.j("challenge")
        stringAdapter.i(writer, value_.challenge)
        writer.j("options")
        listAdapter.i(writer, value_.options)
        writer.g()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuizChallengeRequest)"
}
