/*
 * Reads and writes ProjectCoursePreview as a JSON object with the keys "_id", "title" and
 * "thumbnail". One string adapter from Moshi serves all three keys. fromJson collects values into
 * locals in whatever order the keys arrive and builds the preview only after the object closes.
 * toJson writes the three keys in a fixed order, under the names fromJson accepts.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class ProjectCoursePreviewJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<ProjectCoursePreview>() {
    /**
     * Indices 0, 1 and 2 in this list are the cases matched in fromJson, so the order here and the
     * branch numbers must agree.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "title", "thumbnail")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * 42 is the label's length: 21 prefix characters, 20 for the type name and 1 parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ProjectCoursePreview").append(')')
    }

    override fun fromJson(reader: JsonReader): ProjectCoursePreview {
        var id: String? = null
        var title: String? = null
        var thumbnail: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> thumbnail = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                -1 -> {
                    // Unknown keys give -1 from selectName and are skipped together with their
                    // values, so extra fields in the response do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three keys are required. For example, {"_id":"a","title":"b"} passes the loop but
        // throws here for thumbnail.
        return ProjectCoursePreview(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail",
                reader))
    }

    override fun toJson(writer: JsonWriter, value: ProjectCoursePreview?) {
        // A null preview is rejected. Nullable callers must wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.endObject()
    }
}
