/*
 * Converts between JSON objects and Quiz values for Moshi. fromJson reads the keys in any order.
 * Only category and options must be present and non-null; challenge, statement and imageUrl stay
 * null when absent or null. writeQuiz emits all five keys in the order of the options table
 * through the same child adapters.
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
 * A {@link JsonAdapter} for {@link Quiz} with Moshi.
 */
@StabilityInferred(parameters = 0)
class QuizJsonAdapter(moshi: Moshi) : JsonAdapter<Quiz>() {
    /**
     * The index of each name is what selectName returns, matching branches 0 to 4 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("challenge", "category",
            "options", "statement", "imageUrl")

    /**
     * Nullable and shared by challenge, statement and imageUrl, so none of those gets a null
     * check.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "challenge")

    private val categoryAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet<Annotation>(), "category")

    /**
     * Built for MutableList so the result fits the var options property of Quiz, which has that
     * type.
     */
    private val optionsAdapter: JsonAdapter<MutableList<Choice>> =
            moshi.adapter<MutableList<Choice>>(Types.newParameterizedType(MutableList::class.java,
            Choice::class.java), emptySet<Annotation>(), "options")

    override fun toJson(writer: JsonWriter, value: Quiz?) {
        writeQuiz(writer, value)
    }

    override fun fromJson(reader: JsonReader): Quiz {
        reader.beginObject()
        var challenge: String? = null
        var category: String? = null
        var options_: MutableList<Choice>? = null
        var statement: String? = null
        var imageUrl: String? = null
        while (reader.hasNext()) {
            // An unknown key returns -1 and is skipped along with its value; a repeated key
            // overwrites, so the last value wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    challenge = stringAdapter.fromJson(reader)
                }
                1 -> {
                    category = categoryAdapter.fromJson(reader)
                    // A JSON null for category fails here, whereas a missing category is caught
                    // after the loop.
                    if (category == null) {
                        throw Util.unexpectedNull("category", "category", reader)
                    }
                }
                2 -> {
                    options_ = optionsAdapter.fromJson(reader)
                    if (options_ == null) {
                        throw Util.unexpectedNull("options_", "options", reader)
                    }
                }
                3 -> {
                    statement = stringAdapter.fromJson(reader)
                }
                4 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Example: {"category":"math"} ends the loop with options_ still null, so this check
        // passes and the next one throws missingProperty for options.
        if (category == null) {
            throw Util.missingProperty("category", "category", reader)
        }
        if (options_ == null) {
            throw Util.missingProperty("options_", "options", reader)
        }
        return Quiz(challenge, category, options_, statement, imageUrl)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Quiz" + ")"
    }

    fun writeQuiz(writer: JsonWriter, value_: Quiz?) {
        // A null Quiz is rejected instead of being written as JSON null; use nullSafe() for
        // nullable values.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("challenge")
        stringAdapter.toJson(writer, value_.challenge)
        writer.name("category")
        categoryAdapter.toJson(writer, value_.category)
        writer.name("options")
        optionsAdapter.toJson(writer, value_.options)
        writer.name("statement")
        stringAdapter.toJson(writer, value_.statement)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
