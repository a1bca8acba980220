/*
 * Converts ProgressHighlight to and from a JSON object with keys icon and text, using one String
 * adapter from Moshi for both keys. fromJson stores each key in a nullable local and builds the
 * object only after the whole JSON object is read, so the keys may come in any order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProgressHighlightJsonAdapter(moshi: Moshi) : JsonAdapter<ProgressHighlight>() {
    private val options = JsonReader.Options.of("icon", "text")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "icon")

    override fun toString(): String {
        // The capacity 39 is the 21 + 17 + 1 characters of the three appended parts, so the
        // builder never has to grow.
        return 39.let {
            StringBuilder(it).run {
                append("GeneratedJsonAdapter(")
                append("ProgressHighlight")
                append(')')
                toString()
            }
        }
    }

    override fun fromJson(reader: JsonReader): ProgressHighlight {
        reader.beginObject()
        var icon: String? = null
        var text: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for icon, 1 for text) or -1 for any
            // other key; if a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "icon",
                    "icon",
                    reader
                )
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "text",
                    "text",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key present with a JSON null already failed above with unexpectedNull, while a key
        // that never appeared fails here with missingProperty.
        return ProgressHighlight(
            icon = icon ?: throw Util.missingProperty(
                "icon",
                "icon",
                reader
            ),
            text = text ?: throw Util.missingProperty(
                "text",
                "text",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProgressHighlight?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
