/*
 * Maps JumbleLessonProgressRequest to and from JSON, where the Kotlin property lessonId travels
 * under the key _id. fromJson collects both fields in any order. It hands the nested object to the
 * JumbleRequest adapter that Moshi supplies, so the parsing rules for the inner object live in
 * that adapter.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JumbleLessonProgressRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JumbleLessonProgressRequest>() {
    /**
     * The indices follow this order: 0 is _id and 1 is jumble. Unknown keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "jumble")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "lessonId"
    )

    private val jumbleRequestAdapter: JsonAdapter<JumbleRequest> = moshi.adapter(
        JumbleRequest::class.java,
        emptySet(),
        "jumble"
    )

    override fun fromJson(reader: JsonReader): JumbleLessonProgressRequest {
        var lessonId: String? = null
        var jumble: JumbleRequest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both the property lessonId and the JSON key _id, so the renamed
                // field can be traced. Null values throw instead of being kept.
                0 -> lessonId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lessonId", "_id", reader)
                1 -> jumble = jumbleRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jumble", "jumble", reader)
                -1 -> {
                    // Unrecognised keys and their values are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JumbleLessonProgressRequest(
                lessonId = lessonId ?: throw Util.missingProperty("lessonId", "_id", reader),
                jumble = jumble ?: throw Util.missingProperty("jumble", "jumble", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JumbleLessonProgressRequest?) {
        if (value == null) {
            // Writing null throws; wrap the adapter with nullSafe() to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.lessonId)
        writer.name("jumble")
        jumbleRequestAdapter.toJson(writer, value.jumble)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("JumbleLessonProgressRequest")
                .append(')')
    }
}
