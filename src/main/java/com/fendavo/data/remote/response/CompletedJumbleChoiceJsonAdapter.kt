/*
 * Converts JSON objects with position, choice and correct to and from CompletedJumbleChoice.
 * fromJson scans the keys, decodes each matched value with one shared Long adapter into nullable
 * locals, and skips unknown keys. After the object closes, it requires all three values to be
 * present. toJson writes the three numbers in the same fixed order.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class CompletedJumbleChoiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompletedJumbleChoice>() {

    /**
     * Positions in this list are the indices selectName returns, so reordering it would require
     * reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("position", "choice",
        "correct")

    /**
     * The single Long adapter is reused for all three fields, since they share a type.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
        emptySet(), "position")

    override fun fromJson(reader: JsonReader): CompletedJumbleChoice {
        var position: Long? = null
        var choice: Long? = null
        var correct: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"correct":1,"position":2,"choice":0} the branches run 2, 0 and 1, and the
            // result is position 2, choice 0, correct 1.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a number throws with the property name and path, since none of
                // the fields is nullable.
                0 -> position = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                    "position", reader)
                1 -> choice = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("choice",
                    "choice", reader)
                2 -> correct = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("correct",
                    "correct", reader)
            }
        }
        reader.endObject()
        // Any key missing from the object throws here instead of taking a default value.
        return CompletedJumbleChoice(
            position = position ?: throw Util.missingProperty("position", "position", reader),
            choice = choice ?: throw Util.missingProperty("choice", "choice", reader),
            correct = correct ?: throw Util.missingProperty("correct", "correct", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CompletedJumbleChoice?) {
        // Null input is rejected because the method always writes an object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        longAdapter.toJson(writer, value_.position)
        writer.name("choice")
        longAdapter.toJson(writer, value_.choice)
        writer.name("correct")
        longAdapter.toJson(writer, value_.correct)
        writer.endObject()
    }

    /**
     * 43 is 21 prefix characters plus the 21 of CompletedJumbleChoice plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("CompletedJumbleChoice").append(')')
        }
}
