/*
 * Maps an FAQ to and from a JSON object whose short keys "que" and "ans" hold the question and the
 * answer. One String adapter serves both fields. fromJson rejects a null value as soon as it is
 * read and a missing key once the object is closed. toJson writes the short keys back, so its
 * output can be read again by fromJson.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FAQJsonAdapter(moshi: Moshi) : JsonAdapter<FAQ>() {

    /**
     * Wire names differ from the property names: index 0, "que", fills question, and index 1,
     * "ans", fills answer.
     */
    private val options = JsonReader.Options.of(
        "que",
        "ans"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "question"
    )

    override fun fromJson(reader: JsonReader): FAQ {
        var question: String? = null
        var answer: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    question = stringAdapter.fromJson(reader)
                    if (question == null) {
                        // Error messages carry both names, the property first and the JSON key
                        // second, so a failure points at the key actually seen in the input.
                        throw Util.unexpectedNull("question", "que", reader)
                    }
                }
                1 -> {
                    answer = stringAdapter.fromJson(reader)
                    if (answer == null) {
                        throw Util.unexpectedNull("answer", "ans", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FAQ(
            question = question ?: throw Util.missingProperty("question", "que", reader),
            answer = answer ?: throw Util.missingProperty("answer", "ans", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FAQ?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("que")
        stringAdapter.toJson(writer, value.question)
        writer.name("ans")
        stringAdapter.toJson(writer, value.answer)
        writer.endObject()
    }

    /**
     * Capacity 25 fits the result exactly: 21 for the prefix, 3 for FAQ and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("FAQ")
            .append(')')
    }
}
