/*
 * Converts a CreateAppRequest to and from a JSON object with one required string key, courseId.
 * Reading fills a nullable local, skips other keys and builds the request after the object closes.
 * Writing goes through writeCreateAppRequest using the same string adapter taken from Moshi.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [CreateAppRequest].
 */
@StabilityInferred(parameters = 0)
public class CreateAppRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateAppRequest>() {
    /** JSON names selected while reading. */
    private val options: JsonReader.Options =
        JsonReader.Options.of("courseId")

    /** Adapts [com.fendavo.data.remote.request.CreateAppRequest.courseId]. */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "courseId")

    /** Deserializes data from the source JSON. */
    @Suppress("UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): CreateAppRequest {
        reader.beginObject()
        var courseId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated courseId keeps its last value. A null result from the string adapter
                // throws through unexpectedNull.
                0 -> courseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "courseId",
                    "courseId",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missing-field check follows endObject, so it runs only once all keys have been read.
        reader.endObject()
        return CreateAppRequest(
            courseId = courseId ?: throw Util.missingProperty("courseId", "courseId", reader)
        )
    }

    /** Results in the serialized form of the given Kotlin object. */
    public override fun toJson(writer: JsonWriter, value: CreateAppRequest?) { writeCreateAppRequest(writer, value) }

    /** Writes data to the JSON [writer]. */
    public fun writeCreateAppRequest(writer: JsonWriter, request: CreateAppRequest?) {
        // A null request throws here. Callers wanting JSON null must wrap this adapter with
        // nullSafe.
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("courseId")
        stringAdapter.toJson(writer, request.courseId)
        writer.endObject()
    }

    /**
     * 38 is 21 characters for the prefix, plus 16 for the class name, plus 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CreateAppRequest").append(')')
    }
}
