/*
 * Reads and writes JumbleRequest as an object with a single array field. Each array element is
 * handled by the JumbleOptionRequest adapter, reached through the parameterized List type, so
 * errors in an element come from that adapter.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JumbleRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JumbleRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("right")

    /**
     * Types.newParameterizedType builds List<JumbleOptionRequest> at runtime, because a Class
     * alone cannot carry the element type.
     */
    private val listAdapter: JsonAdapter<List<JumbleOptionRequest>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, JumbleOptionRequest::class.java),
        emptySet(),
        "right"
    )

    override fun fromJson(reader: JsonReader): JumbleRequest {
        var `right`: List<JumbleOptionRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted as an empty list, while a JSON null throws.
                0 -> `right` = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("right", "right", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Without a right key this throws instead of defaulting to an empty list.
        return JumbleRequest(
                `right` = `right` ?: throw Util.missingProperty("right", "right", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JumbleRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("right")
        listAdapter.toJson(writer, value.`right`)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("JumbleRequest").append(')')
    }
}
