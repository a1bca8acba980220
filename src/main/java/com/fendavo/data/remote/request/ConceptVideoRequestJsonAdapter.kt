/*
 * Converts a ConceptVideoRequest to and from a JSON object with three required string keys:
 * subjectId, lessonId and id. fromJson maps each key through the options table to an index and
 * stores the value in a nullable local. It builds the request only after the object is closed, so
 * the key order in the input does not matter. Writing goes from toJson to
 * writeConceptVideoRequest, which writes the keys in the fixed order subjectId, lessonId, id. A
 * single string adapter, taken from Moshi at construction, serves all three fields.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [ConceptVideoRequest].
 */
@StabilityInferred(parameters = 0)
public class ConceptVideoRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConceptVideoRequest>() {
    /** JSON names selected while reading. */
    private val options: JsonReader.Options =
        JsonReader.Options.of("subjectId", "lessonId", "id")

    /** Adapts [com.fendavo.data.remote.request.ConceptVideoRequest.subjectId]. */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "subjectId")

    /** Deserializes data from the source JSON. */
    @Suppress("UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): ConceptVideoRequest {
        reader.beginObject()
        var subjectId: String? = null
        var lessonId: String? = null
        var id: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's position in options (0 for subjectId, 1 for lessonId, 2
            // for id) or -1 for any other key. A key seen twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> subjectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subjectId",
                    "subjectId",
                    reader,
                )
                1 -> lessonId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lessonId",
                    "lessonId",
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
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // the reader is left at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field is checked in turn. Input holding only subjectId and id therefore fails on
        // lessonId, the first absent field in this order.
        return ConceptVideoRequest(
            subjectId = subjectId ?: throw Util.missingProperty("subjectId", "subjectId", reader),
            lessonId = lessonId ?: throw Util.missingProperty("lessonId", "lessonId", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    /** Results in the serialized form of the given Kotlin object. */
    public override fun toJson(writer: JsonWriter, value: ConceptVideoRequest?) { writeConceptVideoRequest(writer, value) }

    /** Writes data to the JSON [writer]. */
    public fun writeConceptVideoRequest(writer: JsonWriter, request: ConceptVideoRequest?) {
        if (request == null) {
            // A null request throws here. Writing JSON null needs the nullSafe form of this
            // adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subjectId")
        stringAdapter.toJson(writer, request.subjectId)
        writer.name("lessonId")
        stringAdapter.toJson(writer, request.lessonId)
        writer.name("id")
        stringAdapter.toJson(writer, request.id)
        writer.endObject()
    }

    /**
     * 41 is 21 characters for the prefix, plus 19 for the class name, plus 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ConceptVideoRequest").append(')')
    }
}
