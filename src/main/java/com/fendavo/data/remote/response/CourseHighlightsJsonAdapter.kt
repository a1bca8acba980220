/*
 * Converts CourseHighlights to and from a two-key JSON object. fromJson collects icon and message
 * from keys in any order and builds the object once the object ends. toJson writes icon first,
 * then message.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CourseHighlightsJsonAdapter(moshi: Moshi) :
    JsonAdapter<CourseHighlights>() {
    /**
     * Index 0 maps to icon and index 1 maps to message in fromJson; any other key returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "icon")

    /**
     * The capacity of 38 is 21 for the prefix, plus 16 for the class name, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CourseHighlights") .append(')') }

    override fun fromJson(reader: JsonReader): CourseHighlights {
        var icon: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws at once, a later duplicate key overwrites the earlier one,
                // and an absent key is left for the check at construction.
                0 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
                    reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                    "message", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null means its key was absent, so missingProperty throws.
        return CourseHighlights(
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    /**
     * A null input is rejected; wrap the adapter with nullSafe to write nulls.
     */
    override fun toJson(writer: JsonWriter, value: CourseHighlights?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
