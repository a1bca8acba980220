/*
 * Converts StreamModuleReportCardPreview to and from a JSON object with two string keys, title and
 * icon. The options table maps each incoming key to an index that fromJson switches on, and one
 * shared string adapter reads and writes both values. Writing emits both keys in a fixed order.
 * Reading accepts the keys in any order, skips unknown ones and builds the object only after the
 * closing brace.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class StreamModuleReportCardPreviewJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StreamModuleReportCardPreview>() {
    /**
     * Order matters here: selectName returns 0 for title and 1 for icon, matching the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "icon")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    override fun toJson(
        writer: JsonWriter,
        value: StreamModuleReportCardPreview?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)

        writer.endObject()
    }

    /**
     * Example: {"icon":"b","title":"A","x":1} sets icon, then title, skips x, and yields title A
     * and icon b; a key given twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): StreamModuleReportCardPreview {
        var title: String? = null
        var icon: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )
                }
                1 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared fails here with missingProperty, while an explicit JSON null
        // already failed inside the loop with unexpectedNull.
        var result =
            StreamModuleReportCardPreview(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            )

        return result
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(StreamModuleReportCardPreview)"
}
