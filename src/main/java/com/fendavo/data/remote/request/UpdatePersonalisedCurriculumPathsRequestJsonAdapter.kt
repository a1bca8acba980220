/*
 * Serializes UpdatePersonalisedCurriculumPathsRequest as a JSON object with an id string and a
 * custom array of strings, and parses it back. Both keys are required. Each is rejected on an
 * explicit null during the scan, and again if it is absent when the request is built after
 * endObject. Unrecognised keys are skipped along with their values.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdatePersonalisedCurriculumPathsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdatePersonalisedCurriculumPathsRequest>() {

    private val options = JsonReader.Options.of("id", "custom")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Types.newParameterizedType builds the List<String> type at runtime, because a Class object
     * alone cannot carry the element type. Moshi then returns a list adapter that reads and writes
     * each element as a string.
     */
    private val listAdapter =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "custom"
        )

    override fun toJson(writer: JsonWriter, value: UpdatePersonalisedCurriculumPathsRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id");     stringAdapter.toJson(writer, value.id)
        writer.name("custom"); listAdapter.toJson(writer, value.custom)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UpdatePersonalisedCurriculumPathsRequest {
        var id: String? = null
        var custom: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                // Only the list itself is checked for null here; an empty array yields an empty
                // list and is accepted.
                1 -> custom = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("custom", "custom", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UpdatePersonalisedCurriculumPathsRequest(
            id = id
                ?: throw Util.missingProperty("id", "id", reader),
            custom = custom
                ?: throw Util.missingProperty("custom", "custom", reader)
        )
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"UpdatePersonalisedCurriculumPathsRequest"})"
}
