/*
 * Converts between JSON objects and Question values for Moshi. fromJson walks the object's keys
 * once, matches each against the options table and hands the value to a child adapter built in the
 * constructor. writeQuestion emits the five keys in a fixed order through the same adapters. The
 * required fields id, score and options are checked twice: an explicit JSON null fails at once,
 * and a key that never appears fails after the object is closed.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * A {@link JsonAdapter} for {@link Question} with Moshi.
 */
@StabilityInferred(parameters = 0)
class QuestionJsonAdapter(moshi: Moshi) : JsonAdapter<Question>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "score",
            "statement", "imageUrl", "options")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
            "id")

    private val scoreAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet<Annotation>(), "score")

    /**
     * Shared by statement and imageUrl; because it is nullable, it lets a JSON null through, so
     * those two fields get no null check.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "statement")

    private val optionsAdapter: JsonAdapter<List<Option>> =
            moshi.adapter<List<Option>>(Types.newParameterizedType(List::class.java, Option::class.java),
            emptySet<Annotation>(), "options")

    override fun toJson(writer: JsonWriter, value: Question?) {
        writeQuestion(writer, value)
    }

    override fun fromJson(reader: JsonReader): Question {
        reader.beginObject()
        var id: String? = null
        var score: Int? = null
        var statement: String? = null
        var imageUrl: String? = null
        var options_: List<Option>? = null
        while (reader.hasNext()) {
            // An unknown key returns -1 and its name and value are skipped; a repeated key
            // overwrites the earlier value, so the last one wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "_id", reader)
                    }
                }
                1 -> {
                    score = scoreAdapter.fromJson(reader)
                    if (score == null) {
                        throw Util.unexpectedNull("score", "score", reader)
                    }
                }
                2 -> {
                    statement = stringAdapter.fromJson(reader)
                }
                3 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                }
                4 -> {
                    options_ = optionsAdapter.fromJson(reader)
                    if (options_ == null) {
                        throw Util.unexpectedNull("options_", "options", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These run only after the whole object is read, so they report keys that never appeared;
        // for example {"_id":"a","score":3} with no options key fails on options_.
        if (id == null) {
            throw Util.missingProperty("id", "_id", reader)
        }
        if (score == null) {
            throw Util.missingProperty("score", "score", reader)
        }
        if (options_ == null) {
            throw Util.missingProperty("options_", "options", reader)
        }
        return Question(id, score, statement, imageUrl, options_)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Question" + ")"
    }

    fun writeQuestion(writer: JsonWriter, value_: Question?) {
        // A null Question is rejected instead of being written as JSON null; wrapping the adapter
        // with nullSafe() handles null before this point.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        idAdapter.toJson(writer, value_.id)
        writer.name("score")
        scoreAdapter.toJson(writer, value_.score)
        writer.name("statement")
        stringAdapter.toJson(writer, value_.statement)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("options")
        optionsAdapter.toJson(writer, value_.options)
        writer.endObject()
    }
}
