/*
 * Converts QuizRequest to and from a one-key JSON object, passing the array to a Moshi list
 * adapter for OptionRequest. fromJson skips unknown keys, keeps the last options value it sees,
 * and throws if that key is absent or null. toJson writes just that one key.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuizRequestJsonAdapter(moshi: Moshi) : JsonAdapter<QuizRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("options")
    /**
     * The parameterized List type is built at runtime, since erasure leaves no class literal for
     * List<OptionRequest>.
     */
    private val listAdapter: JsonAdapter<List<OptionRequest>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OptionRequest::class.java), emptySet(), "options")

    override fun fromJson(reader: JsonReader): QuizRequest {
        reader.beginObject()
        var options_: List<OptionRequest>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> options_ = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options_",
                    "options", reader)
            }
        }
        reader.endObject()
        // For example, {} leaves options_ null and throws missingProperty here, while
        // {"options":[]} builds a QuizRequest with an empty list.
        var result0: List<OptionRequest>? = options_
        if (result0 == null) {
            throw Util.missingProperty("options_", "options", reader)
        }
        return QuizRequest(options = result0)
    }

    /**
     * Null input throws; callers that need null output wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: QuizRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("options")
        listAdapter.toJson(writer, value_.options)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuizRequest)"
}
