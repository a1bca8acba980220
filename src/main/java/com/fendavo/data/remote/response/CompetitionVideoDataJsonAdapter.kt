/*
 * Converts CompetitionVideoData to and from a JSON object with three required string keys.
 * fromJson matches each key against options and collects values into nullable locals. It
 * constructs the object after endObject, so keys may come in any order. toJson emits thumbnail,
 * vimeoId and lang in that fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompetitionVideoDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CompetitionVideoData>() {
    /**
     * The index of each name here is the branch number used by the when in fromJson; unlisted
     * names give -1 and are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("thumbnail", "vimeoId", "lang")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "thumbnail")

    /**
     * The capacity of 42 is 21 prefix characters, plus 20 for the class name, plus 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CompetitionVideoData") .append(')') }

    override fun fromJson(reader: JsonReader): CompetitionVideoData {
        var thumbnail: String? = null
        var vimeoId: String? = null
        var lang: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws immediately; if a key repeats, the last occurrence
                // overwrites earlier ones.
                0 -> thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
                    "thumbnail", reader)
                1 -> vimeoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vimeoId",
                    "vimeoId", reader)
                2 -> lang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang",
                    "lang", reader)
                -1 -> {
                    // The name and then its value must both be skipped so the reader stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and missingProperty reports it.
        return CompetitionVideoData(
            thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
            vimeoId = vimeoId ?: throw Util.missingProperty("vimeoId", "vimeoId", reader),
            lang = lang ?: throw Util.missingProperty("lang", "lang", reader)
        )
    }

    /**
     * A null value throws here; callers that need to write nulls must use nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: CompetitionVideoData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.name("vimeoId")
        stringAdapter.toJson(writer, value.vimeoId)
        writer.name("lang")
        stringAdapter.toJson(writer, value.lang)
        writer.endObject()
    }
}
