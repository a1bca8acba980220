/*
 * Converts UpcomingNotifyRequest to and from a JSON object with one required string key, courseId.
 * Writing emits that key in a single pass. Reading scans every key, keeps courseId and skips the
 * rest. It builds the request only after endObject, and fails if courseId never appeared or was
 * null.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpcomingNotifyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpcomingNotifyRequest>() {

    /**
     * selectName returns index 0 for courseId and -1 for any other key, so the when branches below
     * depend on this position.
     */
    private val options = JsonReader.Options.of("courseId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "courseId")

    override fun toJson(writer: JsonWriter, value: UpcomingNotifyRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("courseId"); stringAdapter.toJson(writer, value.courseId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UpcomingNotifyRequest {
        var courseId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> courseId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("courseId", "courseId", reader)
                -1 -> {
                    // Both the name and its value must be skipped so the reader lands on the next
                    // key, for example past "extra":{"a":1}.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UpcomingNotifyRequest(
            courseId = courseId
                ?: throw Util.missingProperty("courseId", "courseId", reader)
        )
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"UpcomingNotifyRequest"})"
}
