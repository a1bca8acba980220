/*
 * Converts MilestonesInfo to and from a JSON object with six required string keys, using one
 * shared String adapter for all of them. fromJson matches each key by index and keeps the value in
 * a nullable local until the object closes, then builds the instance. Keys may therefore come in
 * any order, and a repeated key keeps its last value. The transient flags are neither read nor
 * written, so decoded instances start with all three false.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MilestonesInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MilestonesInfo>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * reordering this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "streamId",
            "pathId", "icon", "title", "subTitle")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "category")

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("MilestonesInfo").append(')') }

    override fun fromJson(reader: JsonReader): MilestonesInfo {
        var category: String? = null
        var streamId: String? = null
        var pathId: String? = null
        var icon: String? = null
        var title: String? = null
        var subTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once through unexpectedNull. An absent key is
                // caught only after the loop.
                0 -> category = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("category", "category", reader)
                1 -> streamId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("streamId", "streamId", reader)
                2 -> pathId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pathId", "pathId", reader)
                3 -> icon = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("icon", "icon", reader)
                4 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                5 -> subTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subTitle", "subTitle", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is dropped together with its whole value, including nested
                    // objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws missingProperty. The checks
        // run in argument order, so an object missing both icon and title reports icon.
        return MilestonesInfo(
                category = category ?: throw Util.missingProperty("category", "category", reader),
                streamId = streamId ?: throw Util.missingProperty("streamId", "streamId", reader),
                pathId = pathId ?: throw Util.missingProperty("pathId", "pathId", reader),
                icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subTitle = subTitle ?: throw Util.missingProperty("subTitle", "subTitle", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MilestonesInfo?) {
        if (value_ == null) {
            // Nullable values must be written through nullSafe(), which handles null before this
            // method is called.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, and the transient flags are left out.
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("streamId")
        stringAdapter.toJson(writer, value_.streamId)
        writer.name("pathId")
        stringAdapter.toJson(writer, value_.pathId)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subTitle")
        stringAdapter.toJson(writer, value_.subTitle)
        writer.endObject()
    }
}
