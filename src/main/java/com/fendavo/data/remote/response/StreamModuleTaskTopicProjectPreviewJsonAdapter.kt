/*
 * Reads and writes StreamModuleTaskTopicProjectPreview as a JSON object holding only "_id" and
 * "course". fromJson collects both values into nullable locals and skips any other key, then
 * requires both before constructing; toJson delegates to writeTo. The @Transient colour fields
 * never pass through here. The constructor call leaves darkColor and lightColor at their null
 * defaults, and writeTo never emits them, so colours set locally are lost on a round trip.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StreamModuleTaskTopicProjectPreviewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StreamModuleTaskTopicProjectPreview>() {

    /**
     * Index 0 maps to "_id" and index 1 to "course" in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "course"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val courseAdapter: JsonAdapter<ProjectCoursePreview> =
        moshi.adapter(ProjectCoursePreview::class.java, emptySet(), "course")

    override fun toJson(writer: JsonWriter, value: StreamModuleTaskTopicProjectPreview?) {
        writeTo(writer, value)
    }

    override fun fromJson(reader: JsonReader): StreamModuleTaskTopicProjectPreview {
        reader.beginObject()

        var id: String? = null
        var course: ProjectCoursePreview? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either key throws unexpectedNull at once; a missing key is
                // reported only by the checks after endObject.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> course = courseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("course", "course", reader)
            }
        }

        reader.endObject()

        if (id == null) throw Util.missingProperty("id", "_id", reader)
        if (course == null) throw Util.missingProperty("course", "course", reader)

        return StreamModuleTaskTopicProjectPreview(id, course)
    }

    override fun toString(): String {
        val s = StringBuilder(57)
            .append("GeneratedJsonAdapter(")
            .append("StreamModuleTaskTopicProjectPreview")
            .append(')')
            .toString()
        return s
    }

    /**
     * Emits the same two keys that fromJson accepts, and throws on a null value instead of writing
     * JSON null.
     */
    fun writeTo(writer: JsonWriter, preview: StreamModuleTaskTopicProjectPreview?) {
        if (preview == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, preview.id)
        writer.name("course")
        courseAdapter.toJson(writer, preview.course)
        writer.endObject()
    }
}
