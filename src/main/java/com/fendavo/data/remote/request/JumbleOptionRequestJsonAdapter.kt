/*
 * Reads and writes JumbleOptionRequest as a JSON object holding two integers. Both fields share
 * one Long adapter. fromJson gathers them in any key order, and toJson always writes position
 * before choice.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JumbleOptionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JumbleOptionRequest>() {
    /**
     * selectName index 0 means position and index 1 means choice.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("position", "choice")

    // Long::class.java is the primitive long class
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "position"
    )

    override fun fromJson(reader: JsonReader): JumbleOptionRequest {
        var position: Long? = null
        var choice: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key is repeated, the last value read is kept.
                0 -> position = longAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("position", "position", reader)
                1 -> choice = longAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("choice", "choice", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For the input {"position":2}, the loop ends with choice still null, and this throws a
        // missing-property error for choice.
        return JumbleOptionRequest(
                position = position ?: throw Util.missingProperty("position", "position", reader),
                choice = choice ?: throw Util.missingProperty("choice", "choice", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JumbleOptionRequest?) {
        // Null cannot be written directly; callers must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        longAdapter.toJson(writer, value.position)
        writer.name("choice")
        longAdapter.toJson(writer, value.choice)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("JumbleOptionRequest").append(')')
    }
}
