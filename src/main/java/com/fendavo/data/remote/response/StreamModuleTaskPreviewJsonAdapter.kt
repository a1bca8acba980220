/*
 * Converts between JSON objects and StreamModuleTaskPreview using Moshi's streaming reader and
 * writer. fromJson holds each known key in a nullable local and rejects an explicit null for any
 * of the five string properties as soon as it reads one. Only after the object closes does it
 * check that none of those five is missing, and then it builds the value. The nested topic is
 * handed to a separate adapter and may be null. toJson writes all six keys in a fixed order and
 * refuses a null root value.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StreamModuleTaskPreviewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StreamModuleTaskPreview>() {
    /**
     * selectName returns the position of a matched key in this list, so this order must match the
     * branch numbers in fromJson; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id",
            "category", "title", "icon", "start", "topic")

    /**
     * One string adapter serves every string property, not only id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val topicAdapter: JsonAdapter<StreamModuleTaskTopicPreview?> =
            moshi.adapter(StreamModuleTaskTopicPreview::class.java, emptySet(), "topic")

    override fun fromJson(reader: JsonReader): StreamModuleTaskPreview {
        var id: String? = null
        var category: String? = null
        var title: String? = null
        var icon: String? = null
        var start: String? = null
        var topic: StreamModuleTaskTopicPreview? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required string fails at once with
                    // unexpectedNull; a repeated key simply overwrites the earlier value.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
                            reader)
                }
                1 -> {
                    category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "category", "category", reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                3 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon",
                            "icon", reader)
                }
                4 -> {
                    start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start",
                            "start", reader)
                }
                // topic has no null check, so a null result is stored as is, and an absent key
                // leaves it null.
                5 -> topic = topicAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys absent from the object are caught here in argument order, e.g.
        // {"_id":"a","title":"t"} throws missingProperty for category before title is checked.
        return StreamModuleTaskPreview(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                category = category ?: throw Util.missingProperty("category", "category",
                        reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
                start = start ?: throw Util.missingProperty("start", "start", reader),
                topic = topic
        )
    }

    override fun toJson(writer: JsonWriter, value: StreamModuleTaskPreview?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("start")
        stringAdapter.toJson(writer, value.start)
        writer.name("topic")
        topicAdapter.toJson(writer, value.topic)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StreamModuleTaskPreview)"
}
