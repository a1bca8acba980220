/*
 * Maps QuizChallengeRequest to and from a JSON object with Moshi. The challenge text goes to
 * stringAdapter and the options array goes to listAdapter, which uses whatever adapter Moshi
 * supplies for QuizChallengeOptionRequest. fromJson gathers both fields in one pass and checks for
 * absence only after endObject. toJson writes challenge, then options.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuizChallengeRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<QuizChallengeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("challenge",
        "options")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "challenge")
    /**
     * The list type is built at runtime with Types.newParameterizedType because type erasure gives
     * List<QuizChallengeOptionRequest> no class literal of its own.
     */
    private val listAdapter: JsonAdapter<List<QuizChallengeOptionRequest>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            QuizChallengeOptionRequest::class.java), emptySet(), "options")

    override fun fromJson(reader: JsonReader): QuizChallengeRequest {
        reader.beginObject()
        var challenge: String? = null
        // It is named options_ so that it does not shadow the options field holding the key table,
        // and the same name appears in the error messages.
        var options_: List<QuizChallengeOptionRequest>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> challenge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("challenge",
                    "challenge", reader)
                // An empty array is accepted and gives an empty list; only a JSON null for options
                // throws here.
                1 -> options_ = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options_",
                    "options", reader)
            }
        }
        reader.endObject()
        var result0: String? = challenge
        if (result0 == null) {
            throw Util.missingProperty("challenge", "challenge", reader)
        }
        var result1: List<QuizChallengeOptionRequest>? = options_
        if (result1 == null) {
            throw Util.missingProperty("options_", "options", reader)
        }
        return QuizChallengeRequest(
                challenge = result0,
                options = result1
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuizChallengeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("challenge")
        stringAdapter.toJson(writer, value_.challenge)
        writer.name("options")
        listAdapter.toJson(writer, value_.options)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuizChallengeRequest)"
}
