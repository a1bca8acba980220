/*
 * Converts CheckPoint to and from a JSON object with the keys "checkpoint" and "shown". It keeps
 * no mask or reflective constructor, because neither property has a default. fromJson therefore
 * throws if either key is missing or holds null, and otherwise calls the constructor directly.
 * Unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.fendavo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckPointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckPoint>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "checkpoint", "shown")

    private val checkpointAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "checkpoint")

    private val shownAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "shown")

    override fun fromJson(reader: JsonReader): CheckPoint {
        var checkpoint: Long? = null
        var shown: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a null value fails here with unexpectedNull.
                0 -> checkpoint = checkpointAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "checkpoint",
                    "checkpoint",
                    reader
                )
                1 -> shown = shownAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "shown",
                    "shown",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here with missingProperty. For example, {"checkpoint":5}
        // alone throws for "shown".
        return CheckPoint(
            checkpoint = checkpoint ?: throw Util.missingProperty("checkpoint", "checkpoint", reader),
            				shown = shown ?: throw Util.missingProperty("shown", "shown", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckPoint?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes both keys, checkpoint first.
        writer.beginObject()
        writer.name("checkpoint")
        checkpointAdapter.toJson(writer, value.checkpoint)
        writer.name("shown")
        shownAdapter.toJson(writer, value.shown)
        writer.endObject()
    }

    /**
     * The capacity 32 equals the length of the text built here.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CheckPoint").append(')')
    }
}
