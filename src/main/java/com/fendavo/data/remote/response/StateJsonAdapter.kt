/*
 * Converts State to and from a JSON object with code and name string keys, using one shared String
 * adapter for both. fromJson skips unknown keys and fails if either key is missing or null. toJson
 * writes code before name.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StateJsonAdapter(moshi: Moshi) : JsonAdapter<State>() {
    /**
     * selectName returns 0 for code and 1 for name, following this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "code")

    override fun fromJson(reader: JsonReader): State {
        var code: String? = null
        var name: String? = null
        reader.beginObject()
        // Unknown keys are skipped. For example, {"code":"A","extra":1,"name":"B"} yields
        // State("A","B").
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required, so {"code":"A"} throws naming name.
        return State(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: State?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 27 is 21 + 5 + 1 characters.
        return buildString(27) {
            append("GeneratedJsonAdapter(").append("State").append(')')
        }
    }
}
