/*
 * Reads and writes StreamModuleTaskTopicChapterPreview as a JSON object with the keys _id, title
 * and icon. While scanning keys, fromJson keeps each string in a nullable local. It fails at once
 * on an explicit null and, after the object ends, on any absent key. It passes only these three
 * values to the constructor, so the @Transient flags keep their defaults. toJson emits the same
 * three keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StreamModuleTaskTopicChapterPreviewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StreamModuleTaskTopicChapterPreview>() {
    /**
     * The index order here drives the numeric branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id",
            "title", "icon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    override fun fromJson(reader: JsonReader): StreamModuleTaskTopicChapterPreview {
        var id: String? = null
        var title: String? = null
        var icon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
                            reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                2 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon",
                            "icon", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, so unknown keys of any
                    // shape are dropped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"_id":"c1","title":"Intro"} passes the loop but throws missingProperty for
        // icon here.
        return StreamModuleTaskTopicChapterPreview(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                icon = icon ?: throw Util.missingProperty("icon", "icon", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StreamModuleTaskTopicChapterPreview?) {
        if (value == null) {
            // Nulls are refused rather than written; the message points callers to nullSafe() for
            // nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StreamModuleTaskTopicChapterPreview)"
}
