/*
 * Reads and writes AnalyticsRequest as a JSON object with two required non-null string keys,
 * "event" and "payload". fromJson fills locals while scanning keys in any order, then builds the
 * object, so either key may come first. One string adapter serves both fields, and toJson writes
 * event first, then payload.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class AnalyticsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnalyticsRequest>() {
    /**
     * Index 0 is event and index 1 is payload, matching the branch numbers in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "event",
            "payload",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "event",
        )

    override fun toString(): String = "GeneratedJsonAdapter(AnalyticsRequest)"

    override fun fromJson(reader: JsonReader): AnalyticsRequest {
        reader.beginObject()
        var event: String? = null
        var payload: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws here right away. An absent key instead throws
                // missingProperty once the object has been read.
                0 -> event =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("event", "event", reader)

                1 -> payload =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payload", "payload", reader)

                -1 -> {
                    // Keys other than event and payload are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AnalyticsRequest(
            event = event ?: throw Util.missingProperty("event", "event", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AnalyticsRequest?,
    ) {
        // Null input throws rather than writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, value.event)
        writer.name("payload")
        stringAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
