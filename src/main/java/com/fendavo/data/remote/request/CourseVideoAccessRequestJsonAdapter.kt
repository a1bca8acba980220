/*
 * Reads and writes a CourseVideoAccessRequest as a flat JSON object with three required string
 * keys: courseId, materialId and id. fromJson fills one nullable local per key as the keys appear,
 * skips any other key, and builds the request only after endObject. Writing goes through
 * writeCourseVideoAccessRequest, which writes the keys in a fixed order with the one string
 * adapter shared by all fields.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [CourseVideoAccessRequest].
 */
@StabilityInferred(parameters = 0)
public class CourseVideoAccessRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CourseVideoAccessRequest>() {
    /** JSON names selected while reading. */
    private val options: JsonReader.Options =
        JsonReader.Options.of("courseId", "materialId", "id")

    /** Adapts [com.fendavo.data.remote.request.CourseVideoAccessRequest.courseId]. */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "courseId")

    /** Deserializes data from the source JSON. */
    @Suppress("UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): CourseVideoAccessRequest {
        reader.beginObject()
        var courseId: String? = null
        var materialId: String? = null
        var id: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a null value fails here at once. A key that is absent
                // fails later, at construction. Both cases end in an exception, never in a request
                // with a null field.
                0 -> courseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "courseId",
                    "courseId",
                    reader,
                )
                1 -> materialId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "materialId",
                    "materialId",
                    reader,
                )
                2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unknown key and skipValue consumes its value, nested
                    // content included, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"courseId":"c1","materialId":"m1","id":"v1","extra":1}, the extra key is
        // skipped and the request is built from c1, m1 and v1.
        return CourseVideoAccessRequest(
            courseId = courseId ?: throw Util.missingProperty("courseId", "courseId", reader),
            materialId = materialId ?: throw Util.missingProperty("materialId", "materialId", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    /** Results in the serialized form of the given Kotlin object. */
    public override fun toJson(writer: JsonWriter, value: CourseVideoAccessRequest?) { writeCourseVideoAccessRequest(writer, value) }

    /** Writes data to the JSON [writer]. */
    public fun writeCourseVideoAccessRequest(writer: JsonWriter, request: CourseVideoAccessRequest?) {
        // A null request throws rather than writing JSON null. The nullSafe wrapper is the route
        // for nullable values.
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("courseId")
        stringAdapter.toJson(writer, request.courseId)
        writer.name("materialId")
        stringAdapter.toJson(writer, request.materialId)
        writer.name("id")
        stringAdapter.toJson(writer, request.id)
        writer.endObject()
    }

    /**
     * 46 is 21 characters for the prefix, plus 24 for the class name, plus 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CourseVideoAccessRequest").append(')')
    }
}
