/*
 * Converts EventRegisterRequest to and from a JSON object with one string field, eventId. Keys are
 * matched by index through options, and the string value is handled by a String adapter taken from
 * the given Moshi instance.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventRegisterRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventRegisterRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("eventId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "eventId")

    /**
     * Capacity 42 is the exact length of the result: 21 characters for the prefix, 20 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("EventRegisterRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): EventRegisterRequest {
        var eventId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated eventId key overwrites the earlier value, while an explicit JSON null
                // throws instead of being stored.
                0 -> eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "eventId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here without any eventId key throws, so an empty object is rejected.
        return EventRegisterRequest(
            eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EventRegisterRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventId")
        stringAdapter.toJson(writer, value.eventId)
        writer.endObject()
    }
}
