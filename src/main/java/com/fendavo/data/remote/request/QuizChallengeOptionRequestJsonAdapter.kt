/*
 * Reads and writes QuizChallengeOptionRequest as a two-key JSON object through Moshi, passing the
 * number to longAdapter and the flag to booleanAdapter. fromJson fills nullable locals while
 * scanning the keys in any order, then rejects the object if either key never appeared. toJson
 * emits position before choice.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuizChallengeOptionRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<QuizChallengeOptionRequest>() {
    /**
     * The indices from selectName follow this order: 0 is position, 1 is choice, and -1 is
     * anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("position",
        "choice")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "position")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "choice")

    override fun fromJson(reader: JsonReader): QuizChallengeOptionRequest {
        reader.beginObject()
        var position: Long? = null
        var choice: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either key throws unexpectedNull at once rather than leaving the
                // local unset; duplicate keys keep the last value.
                0 -> position = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position",
                    reader)
                1 -> choice = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("choice", "choice",
                    reader)
            }
        }
        reader.endObject()
        var result0: Long? = position
        if (result0 == null) {
            throw Util.missingProperty("position", "position", reader)
        }
        // For example, {"position":3} passes the position check but throws here because choice
        // never appeared, while {"choice":true,"position":3} yields position 3 and choice true.
        var result1: Boolean? = choice
        if (result1 == null) {
            throw Util.missingProperty("choice", "choice", reader)
        }
        return QuizChallengeOptionRequest(
                position = result0,
                choice = result1
        )
    }

    /**
     * A null value throws instead of being written as JSON null; nullSafe() wrapping is needed for
     * that.
     */
    override fun toJson(writer: JsonWriter, value_: QuizChallengeOptionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        longAdapter.toJson(writer, value_.position)
        writer.name("choice")
        booleanAdapter.toJson(writer, value_.choice)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuizChallengeOptionRequest)"
}
