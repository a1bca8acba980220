package com.fendavo.data.remote.request

import qu.f_2
import qu.i_2
import qu.m_2
import qu.p_2
import qu.s_2
import ru.b_2

class QuizRequestJsonAdapter(moshi: p_2) : f_2<QuizRequest>() {
    /**
     * With one name, branch 0 is the only match; every other key is skipped.
     */
    private val options: i_2.a_2 = i_2.a_2.a("options")
    private val listAdapter: f_2<List<OptionRequest>> =
        moshi.f(s_2.j(List::class.java, OptionRequest::class.java), emptySet(), "options")

    override fun c(reader: i_2): QuizRequest {
        reader.c()
        var options_: List<OptionRequest>? = null
        while (reader.h()) {
            when (reader.M(options)) {
                // unknown key: skip its name and value
                -1 -> {
                    reader.V()
                    reader.W()
                }
                // Only null is rejected here, so an empty options list is accepted.
                0 -> options_ = listAdapter.c(reader) ?: throw b_2.v("options_",
                    "options", reader)
            }
        }
        reader.e()
        var result0: List<OptionRequest>? = options_
        if (result0 == null) {
            throw b_2.n("options_", "options", reader)
        }
        return QuizRequest(options = result0)
    }

    override fun i(writer: m_2, value_: QuizRequest?) {
        // Null input throws instead of writing anything.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.j("options")
        listAdapter.i(writer, value_.options)
        writer.g()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuizRequest)"
}
