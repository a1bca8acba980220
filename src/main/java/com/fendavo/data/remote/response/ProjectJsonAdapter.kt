/*
 * Reads and writes Project, a JSON object holding an "_id" string and a nested "course" object.
 * The nested object goes to the ProjectCourse adapter obtained from Moshi, so that adapter's rules
 * on required and optional keys apply inside this parse. Both keys are required, and unknown keys
 * are skipped.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class ProjectJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Project>() {
    /**
     * Index 0 is "_id" and index 1 is "course", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "course")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val courseAdapter: JsonAdapter<ProjectCourse> =
        moshi.adapter(ProjectCourse::class.java, emptySet(), "course")

    /**
     * 29 is the label's length: 21 prefix characters, 7 for the type name and 1 parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Project").append(')')
    }

    override fun fromJson(reader: JsonReader): Project {
        var id: String? = null
        var course: ProjectCourse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "_id", reader)
                // A JSON null for course fails here. An error thrown inside the nested parse
                // propagates out of this call, since nothing here catches it.
                1 -> course = courseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("course", "course", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"_id":"p1","x":5} skips x, then throws here for the absent course.
        return Project(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            course = course ?: throw Util.missingProperty("course", "course", reader))
    }

    override fun toJson(writer: JsonWriter, value: Project?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("course")
        courseAdapter.toJson(writer, value.course)
        writer.endObject()
    }
}
