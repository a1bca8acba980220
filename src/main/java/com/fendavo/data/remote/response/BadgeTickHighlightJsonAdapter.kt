/*
 * Converts BadgeTickHighlight to and from a JSON object that has two required string keys, "title"
 * and "subtitle". fromJson collects each key into a nullable local while it scans the object and
 * builds the value only after endObject, so the keys may come in any order. toJson writes both
 * keys back in a fixed order. Both fields share one String adapter that is taken from the Moshi
 * instance at construction.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(
    ExperimentalStdlibApi::class,
    ExperimentalStdlibApi::class,
)
public class BadgeTickHighlightJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BadgeTickHighlight>() {
    /**
     * The order of this list fixes the indices that selectName returns: 0 for "title", 1 for
     * "subtitle" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("BadgeTickHighlight").append(')')
        }

    /**
     * Example: {"subtitle":"B","x":1,"title":"A"} gives title "A" and subtitle "B", because "x" is
     * skipped. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): BadgeTickHighlight {
        var title: String? = null
        var subtitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)

                1 ->
                    subtitle =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BadgeTickHighlight(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BadgeTickHighlight?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.endObject()
    }
}
