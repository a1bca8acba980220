/*
 * Converts StreamInfo to and from JSON with Moshi, using a single String adapter for all five
 * keys. fromJson reads keys in any order into locals, ignores unknown ones and builds the object
 * after the closing brace. toJson writes the five keys in a fixed order. The transient flags are
 * never touched, so every parsed instance has them set to false.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StreamInfoJsonAdapter(moshi: Moshi) : JsonAdapter<StreamInfo>() {
    /**
     * Indexes 0 to 4 here must line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id", "pathId", "code", "title", "icon"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * There are two failure points. A key whose value is JSON null throws unexpectedNull while
     * reading, and a key that never appears throws missingProperty when the constructor is called.
     * For example, {"_id":"x","pathId":"p","code":"c","title":"t"} reads fully and then fails on
     * icon.
     */
    override fun fromJson(reader: JsonReader): StreamInfo {
        var id: String? = null
        var pathId: String? = null
        var code: String? = null
        var title: String? = null
        var icon: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "_id", reader)
                    }
                }
                1 -> {
                    pathId = stringAdapter.fromJson(reader)
                    if (pathId == null) {
                        throw Util.unexpectedNull("pathId", "pathId", reader)
                    }
                }
                2 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                4 -> {
                    icon = stringAdapter.fromJson(reader)
                    if (icon == null) {
                        throw Util.unexpectedNull("icon", "icon", reader)
                    }
                }
                -1 -> {
                    // Skipping the name and then the entire value of an unrecognised key lets
                    // extra fields from the server pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Only the five JSON properties are passed, so the flags take their false defaults.
        val result = StreamInfo(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            pathId = pathId ?: throw Util.missingProperty("pathId", "pathId", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader)
        )

        return result
    }

    override fun toJson(writer: JsonWriter, value: StreamInfo?) {
        writeStreamInfo(writer, value)
    }

    /**
     * Throws NullPointerException for a null value instead of writing JSON null.
     */
    fun writeStreamInfo(writer: JsonWriter, value_: StreamInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("_id")
        stringAdapter.toJson(writer, value_!!.id)

        writer.name("pathId")
        stringAdapter.toJson(writer, value_!!.pathId)

        writer.name("code")
        stringAdapter.toJson(writer, value_!!.code)

        writer.name("title")
        stringAdapter.toJson(writer, value_!!.title)

        writer.name("icon")
        stringAdapter.toJson(writer, value_!!.icon)

        writer.endObject()
    }

    /**
     * Fixed descriptive label, identical for every instance.
     */
    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter")
            append('(')
            append("StreamInfo")
            append(')')
        }
    }
}
