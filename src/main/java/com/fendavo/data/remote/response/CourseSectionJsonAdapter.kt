/*
 * Converts between JSON objects and CourseSection values with Moshi. A single String delegate,
 * fetched once from the given Moshi, reads and writes both the name and title keys. fromJson
 * collects the two keys in any order, skips unknown keys and then requires both. toJson always
 * writes name first and title second.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class CourseSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CourseSection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Capacity 35 equals the 21-character prefix plus 13 for CourseSection plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("CourseSection").append(')')
        }

    override fun fromJson(reader: JsonReader): CourseSection {
        var name: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present but set to null fails here; a key that never appears
                    // fails later in the missingProperty check, so {"name":"a"} throws for title.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                }
                -1 -> {
                    // selectName did not consume the unknown key, so both its name and its value
                    // are skipped, keeping the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CourseSection(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CourseSection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
