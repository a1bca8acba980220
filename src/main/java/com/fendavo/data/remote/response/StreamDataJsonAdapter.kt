/*
 * Converts StreamData to and from JSON with Moshi, using one sub-adapter per property type.
 * fromJson walks the object key by key and matches each name against options by index. It holds
 * each value in a local and builds StreamData only after the object closes, so a missing required
 * key is reported at the end. An explicit JSON null for a required key fails at once instead.
 * toJson writes all ten constructor keys in a fixed order and leaves out onboardingVideoUrl.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StreamDataJsonAdapter(moshi: Moshi) : JsonAdapter<StreamData>() {
    /**
     * Each name's position here is the index selectName returns, and the when branches in fromJson
     * depend on it: _id is 0 and commodityId is 9. Reordering this list without renumbering the
     * branches would assign values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id", "code", "title", "productId", "theme",
        "recommendedPaths", "streamsInfo", "streams", "currentStream", "commodityId"
    )

    /**
     * One String adapter serves _id, code, title and productId. commodityId gets its own instance
     * of the same type.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val themeAdapter = moshi.adapter<Theme>(Theme::class.java, emptySet(), "theme")

    private val recommendedPathsAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "recommendedPaths"
    )

    private val streamsInfoAdapter = moshi.adapter<List<StreamInfo>>(
        Types.newParameterizedType(List::class.java, StreamInfo::class.java),
        emptySet(), "streamsInfo"
    )

    private val streamsAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "streams"
    )

    private val currentStreamAdapter = moshi.adapter<Stream>(Stream::class.java, emptySet(), "currentStream")

    private val commodityIdAdapter = moshi.adapter<String>(String::class.java, emptySet(), "commodityId")

    /**
     * Each key is read into its own local, and a key that repeats keeps its later value. For
     * example, {"_id":"a","_id":"b", ...} gives id "b".
     */
    override fun fromJson(reader: JsonReader): StreamData {
        var id: String? = null
        var code: String? = null
        var title: String? = null
        var productId: String? = null
        var theme: Theme? = null
        var recommendedPaths: List<String>? = null
        var streamsInfo: List<StreamInfo>? = null
        var streams: List<String>? = null
        var currentStream: Stream? = null
        var commodityId: String? = null

        reader.beginObject()

        // hasNext turns false at this object's closing brace, so the loop covers every key of this
        // object and none beyond it.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A _id that is present but null throws right away, before the rest of the
                    // object is read. An absent _id is caught only when the result is built.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "_id", reader)
                    }
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                3 -> {
                    productId = stringAdapter.fromJson(reader)
                    if (productId == null) {
                        throw Util.unexpectedNull("productId", "productId", reader)
                    }
                }
                4 -> {
                    theme = themeAdapter.fromJson(reader)
                    if (theme == null) {
                        throw Util.unexpectedNull("theme", "theme", reader)
                    }
                }
                5 -> {
                    // recommendedPaths accepts both JSON null and a missing key, and stays null in
                    // either case. commodityId below behaves the same way.
                    recommendedPaths = recommendedPathsAdapter.fromJson(reader)
                }
                6 -> {
                    streamsInfo = streamsInfoAdapter.fromJson(reader)
                    if (streamsInfo == null) {
                        throw Util.unexpectedNull("streamsInfo", "streamsInfo", reader)
                    }
                }
                7 -> {
                    streams = streamsAdapter.fromJson(reader)
                    if (streams == null) {
                        throw Util.unexpectedNull("streams", "streams", reader)
                    }
                }
                8 -> {
                    currentStream = currentStreamAdapter.fromJson(reader)
                    if (currentStream == null) {
                        throw Util.unexpectedNull("currentStream", "currentStream", reader)
                    }
                }
                9 -> {
                    commodityId = commodityIdAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys return -1. Skipping both the name and its whole value, nested
                    // objects included, leaves the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Each elvis throws for a required key that never appeared. For example, a payload without
        // currentStream fails here even if every other key parsed.
        val result = StreamData(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            theme = theme ?: throw Util.missingProperty("theme", "theme", reader),
            recommendedPaths = recommendedPaths,
            streamsInfo = streamsInfo ?: throw Util.missingProperty("streamsInfo", "streamsInfo", reader),
            streams = streams ?: throw Util.missingProperty("streams", "streams", reader),
            currentStream = currentStream ?: throw Util.missingProperty("currentStream", "currentStream", reader),
            commodityId = commodityId
        )

        return result
    }

    override fun toJson(writer: JsonWriter, value: StreamData?) {
        writeStreamData(writer, value)
    }

    /**
     * A null value is rejected rather than written as JSON null. Callers that need null output
     * must wrap the adapter with nullSafe().
     */
    fun writeStreamData(writer: JsonWriter, value_: StreamData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Write fields
        writer.name("_id")
        stringAdapter.toJson(writer, value_!!.id)

        writer.name("code")
        stringAdapter.toJson(writer, value_!!.code)

        writer.name("title")
        stringAdapter.toJson(writer, value_!!.title)

        writer.name("productId")
        stringAdapter.toJson(writer, value_!!.productId)

        writer.name("theme")
        themeAdapter.toJson(writer, value_!!.theme)

        writer.name("recommendedPaths")
        // A null recommendedPaths or commodityId is handed to its adapter as is. No key is left
        // out on the writing side.
        recommendedPathsAdapter.toJson(writer, value_!!.recommendedPaths)

        writer.name("streamsInfo")
        streamsInfoAdapter.toJson(writer, value_!!.streamsInfo)

        writer.name("streams")
        streamsAdapter.toJson(writer, value_!!.streams)

        writer.name("currentStream")
        currentStreamAdapter.toJson(writer, value_!!.currentStream)

        writer.name("commodityId")
        commodityIdAdapter.toJson(writer, value_!!.commodityId)

        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, with the same text for every instance.
     */
    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter")
            append('(')
            append("StreamData")
            append(')')
        }
    }
}
