/*
 * Turns ExtraClassProgressRequest into a one-field JSON object, {"completed": true} or
 * {"completed": false}, and back, using Moshi's adapter for the primitive boolean type.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExtraClassProgressRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExtraClassProgressRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("completed")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "completed")

    /**
     * Capacity 47 is 21 prefix characters, 25 for the class name and one for the parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ExtraClassProgressRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ExtraClassProgressRequest {
        var completed: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for completed throws rather than falling back to false.
                0 -> completed = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("completed", "completed", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing completed key throws, so {} is rejected instead of meaning not completed.
        return ExtraClassProgressRequest(
            completed = completed ?: throw Util.missingProperty("completed", "completed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ExtraClassProgressRequest?) {
        // Passing null throws; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("completed")
        // Writes the Kotlin Boolean through the primitive-type adapter, producing a bare JSON true
        // or false.
        booleanAdapter.toJson(writer, value.completed)
        writer.endObject()
    }
}
