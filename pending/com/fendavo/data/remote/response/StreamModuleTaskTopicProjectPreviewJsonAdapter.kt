package com.fendavo.data.remote.response

import qu.JsonAdapter
import qu.JsonReader
import qu.JsonWriter
import qu.Moshi
import ru.Util

class StreamModuleTaskTopicProjectPreviewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StreamModuleTaskTopicProjectPreview>() {

    /**
     * Each name's position here is the number matched by the when branches in fromJson, so
     * reordering this list would map values to the wrong fields.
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
        reader.c()

        var id: String? = null
        var course: ProjectCoursePreview? = null

        // A repeated key overwrites the earlier value, and an explicit null throws instead of
        // clearing it.
        while (reader.h()) {
            when (reader.M(options)) {
                // Unknown name: skip it and its value.
                -1 -> {
                    reader.V()
                    reader.W()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.v("id", "_id", reader)
                1 -> course = courseAdapter.fromJson(reader)
                    ?: throw Util.v("course", "course", reader)
            }
        }

        reader.e()

        // A key that never appeared leaves its variable null, so a missing field throws here
        // before the constructor is reached.
        if (id == null) throw Util.n("id", "_id", reader)
        if (course == null) throw Util.n("course", "course", reader)

        // darkColor and lightColor are left at their null defaults.
        return StreamModuleTaskTopicProjectPreview(id, course)
    }

    override fun toString(): String {
        // 57 is 21 for the prefix, 35 for the class name and 1 for the closing bracket.
        val s = StringBuilder(57)
            .append("GeneratedJsonAdapter(")
            .append("StreamModuleTaskTopicProjectPreview")
            .append(')')
            .toString()
        return s
    }

    fun writeTo(writer: JsonWriter, preview: StreamModuleTaskTopicProjectPreview?) {
        if (preview == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.j("_id")
        stringAdapter.toJson(writer, preview.id)
        writer.j("course")
        courseAdapter.toJson(writer, preview.course)
        writer.g()
    }
}
