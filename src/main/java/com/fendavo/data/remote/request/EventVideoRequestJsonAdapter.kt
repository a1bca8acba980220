/*
 * Reads and writes EventVideoRequest as a JSON object with two required string fields, eventId and
 * id. selectName maps each key to its index in options: 0 for eventId, 1 for id and -1 for any
 * other key. One String adapter handles both values.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventVideoRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventVideoRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("eventId", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "eventId")

    /**
     * Capacity 39 is 21 prefix characters plus 17 for the class name plus the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("EventVideoRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): EventVideoRequest {
        var eventId: String? = null
        var id: String? = null
        reader.beginObject()
        // Keys may arrive in any order; unknown keys are skipped, and a repeated key keeps its
        // last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "eventId", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields must have appeared, so for {"eventId":"a"} alone the id check throws.
        return EventVideoRequest(
            eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    /**
     * Passing null throws; callers that need null output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: EventVideoRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventId")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
