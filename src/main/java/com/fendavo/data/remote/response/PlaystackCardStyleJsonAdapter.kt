/*
 * Reads and writes a PlaystackCardStyle as a JSON object with "height" and "width" keys, both
 * required Long values. fromJson streams the object into two nullable locals and builds the style
 * only once both are set. toJson always writes height before width.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaystackCardStyleJsonAdapter(moshi: Moshi) : JsonAdapter<PlaystackCardStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("height", "width")
    /**
     * A single Long adapter handles both dimensions.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "height")

    override fun fromJson(reader: JsonReader): PlaystackCardStyle {
        var height: Long? = null
        var width: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch 0 is height and branch 1 is width, matching the order in options. Any other
            // key comes back as -1.
            when (reader.selectName(options)) {
                0 -> height = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("height", "height", reader)
                1 -> width = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("width", "width", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If only one dimension is present, as in {"height":120}, the whole object is read first
        // and then a missing-property error is thrown for width.
        return PlaystackCardStyle(
                height = height ?: throw Util.missingProperty("height", "height", reader),
                width = width ?: throw Util.missingProperty("width", "width", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PlaystackCardStyle?) {
        // A null style is rejected instead of being written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("height")
        longAdapter.toJson(writer, value.height)
        writer.name("width")
        longAdapter.toJson(writer, value.width)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PlaystackCardStyle)"
    }
}
