/*
 * Converts IntroVideoAccessRequest to and from a JSON object with Moshi. fromJson reads the keys
 * in any order into nullable locals, then builds the request once the object is closed. toJson
 * writes both fields in a fixed order, courseId first.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IntroVideoAccessRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IntroVideoAccessRequest>() {
    /**
     * selectName returns the position in this list: 0 for courseId, 1 for lang, and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("courseId", "lang")

    /**
     * One String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "courseId"
    )

    override fun fromJson(reader: JsonReader): IntroVideoAccessRequest {
        var courseId: String? = null
        var lang: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, and a repeated key overwrites the earlier value.
                0 -> courseId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("courseId", "courseId", reader)
                1 -> lang = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("lang", "lang", reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys can only be detected here, after the whole object has been consumed, so a
        // partial request is never returned.
        return IntroVideoAccessRequest(
                courseId = courseId ?: throw Util.missingProperty("courseId", "courseId", reader),
                lang = lang ?: throw Util.missingProperty("lang", "lang", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IntroVideoAccessRequest?) {
        if (value == null) {
            // Null cannot be written directly; callers that need null must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("courseId")
        stringAdapter.toJson(writer, value.courseId)
        writer.name("lang")
        stringAdapter.toJson(writer, value.lang)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("IntroVideoAccessRequest").append(')')
    }
}
