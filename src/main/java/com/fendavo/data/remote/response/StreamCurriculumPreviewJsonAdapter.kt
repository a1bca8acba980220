/*
 * Converts StreamCurriculumPreview to and from JSON with Moshi. The constructor asks the Moshi
 * instance for one adapter per distinct property type, and fromJson and toJson pass each field to
 * the matching one. fromJson accepts keys in any order, storing them in nullable locals, rejects
 * an explicit null as soon as it is read, and skips unknown keys. After the object closes, it
 * rejects any key that never appeared. toJson always writes all ten keys in declaration order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * All nested adapters are fetched in field initializers, so constructing this class fails if the
 * given Moshi cannot supply adapters for Theme, StreamInfoPreview or LanraFen.
 */
class StreamCurriculumPreviewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StreamCurriculumPreview>() {
    /**
     * selectName returns the index of the matched key in this list, so "_id" leads to branch 0 and
     * "currentStream" to branch 9; reordering or inserting an entry without renumbering the when
     * branches would send values into the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "code",
        "title",
        "productId",
        "commodityId",
        "theme",
        "recommendedPaths",
        "streamsInfo",
        "streams",
        "currentStream"
    )

    /**
     * One String adapter serves all five string fields; the "id" argument is only the property
     * name Moshi reports in its error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val themeAdapter: JsonAdapter<Theme> = moshi.adapter(
        Theme::class.java,
        emptySet(),
        "theme"
    )

    /**
     * Shared by recommendedPaths and streams, since both are List<String>;
     * Types.newParameterizedType is needed because a class literal cannot carry the element type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "recommendedPaths"
    )

    private val listOfStreamInfoPreviewAdapter: JsonAdapter<List<StreamInfoPreview>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, StreamInfoPreview::class.java),
        emptySet(),
        "streamsInfo"
    )

    private val lanraFenAdapter: JsonAdapter<LanraFen> = moshi.adapter(
        LanraFen::class.java,
        emptySet(),
        "currentStream"
    )

    /**
     * Example: a body with every key plus "extra":1 parses, and the extra key is skipped. The same
     * body without "theme" reads to the end and then throws missingProperty for theme. With
     * "theme":null it throws unexpectedNull as soon as that value is read.
     */
    override fun fromJson(reader: JsonReader): StreamCurriculumPreview {
        var id: String? = null
        var code: String? = null
        var title: String? = null
        var productId: String? = null
        var commodityId: String? = null
        var theme: Theme? = null
        var recommendedPaths: List<String>? = null
        var streamsInfo: List<StreamInfoPreview>? = null
        var streams: List<String>? = null
        var currentStream: LanraFen? = null
        reader.beginObject()
        // Runs once per key in the object; a key repeated in the input is read again, and the
        // later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // The check is needed because a nested adapter yields null for a JSON null,
                    // which the non-null property cannot take; the error names both the Kotlin
                    // property and the JSON key.
                    if (id == null) {
                        throw unexpectedNull("id", "_id", reader)
                    }
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw unexpectedNull("code", "code", reader)
                    }
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw unexpectedNull("title", "title", reader)
                    }
                }
                3 -> {
                    productId = stringAdapter.fromJson(reader)
                    if (productId == null) {
                        throw unexpectedNull("productId", "productId", reader)
                    }
                }
                4 -> {
                    commodityId = stringAdapter.fromJson(reader)
                    if (commodityId == null) {
                        throw unexpectedNull("commodityId", "commodityId", reader)
                    }
                }
                5 -> {
                    theme = themeAdapter.fromJson(reader)
                    if (theme == null) {
                        throw unexpectedNull("theme", "theme", reader)
                    }
                }
                6 -> {
                    recommendedPaths = listOfStringAdapter.fromJson(reader)
                    if (recommendedPaths == null) {
                        throw unexpectedNull("recommendedPaths", "recommendedPaths", reader)
                    }
                }
                7 -> {
                    streamsInfo = listOfStreamInfoPreviewAdapter.fromJson(reader)
                    if (streamsInfo == null) {
                        throw unexpectedNull("streamsInfo", "streamsInfo", reader)
                    }
                }
                8 -> {
                    streams = listOfStringAdapter.fromJson(reader)
                    if (streams == null) {
                        throw unexpectedNull("streams", "streams", reader)
                    }
                }
                9 -> {
                    // The whole currentStream value is handed to lanraFenAdapter, which must
                    // consume it fully before the loop reads the next key.
                    currentStream = lanraFenAdapter.fromJson(reader)
                    if (currentStream == null) {
                        throw unexpectedNull("currentStream", "currentStream", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key,
                    // even when the unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so a caller reading an enclosing array or object carries on
        // from the right position.
        reader.endObject()
        // A local still null here means its key never appeared, since an explicit null has already
        // thrown; the checks run in declaration order, so only the first missing key is reported.
        if (id == null) {
            throw missingProperty("id", "_id", reader)
        }
        if (code == null) {
            throw missingProperty("code", "code", reader)
        }
        if (title == null) {
            throw missingProperty("title", "title", reader)
        }
        if (productId == null) {
            throw missingProperty("productId", "productId", reader)
        }
        if (commodityId == null) {
            throw missingProperty("commodityId", "commodityId", reader)
        }
        if (theme == null) {
            throw missingProperty("theme", "theme", reader)
        }
        if (recommendedPaths == null) {
            throw missingProperty("recommendedPaths", "recommendedPaths", reader)
        }
        if (streamsInfo == null) {
            throw missingProperty("streamsInfo", "streamsInfo", reader)
        }
        if (streams == null) {
            throw missingProperty("streams", "streams", reader)
        }
        if (currentStream == null) {
            throw missingProperty("currentStream", "currentStream", reader)
        }
        // The checks above smart-cast every local to non-null, so they pass straight into the
        // constructor.
        return StreamCurriculumPreview(
            id = id,
            code = code,
            title = title,
            productId = productId,
            commodityId = commodityId,
            theme = theme,
            recommendedPaths = recommendedPaths,
            streamsInfo = streamsInfo,
            streams = streams,
            currentStream = currentStream
        )
    }

    override fun toJson(writer: JsonWriter, value: StreamCurriculumPreview?) {
        // Moshi's nullSafe() wrapper writes a JSON null itself and calls this method only with
        // non-null values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order whatever order they were read in, and none is omitted
        // because no property can be null.
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("commodityId")
        stringAdapter.toJson(writer, value.commodityId)
        writer.name("theme")
        themeAdapter.toJson(writer, value.theme)
        writer.name("recommendedPaths")
        listOfStringAdapter.toJson(writer, value.recommendedPaths)
        writer.name("streamsInfo")
        listOfStreamInfoPreviewAdapter.toJson(writer, value.streamsInfo)
        writer.name("streams")
        listOfStringAdapter.toJson(writer, value.streams)
        writer.name("currentStream")
        lanraFenAdapter.toJson(writer, value.currentStream)
        writer.endObject()
    }

    /**
     * Names the adapter after its target type; fromJson and toJson do not depend on this text.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"StreamCurriculumPreview"})"
}
