/*
 * Converts LikeAppRequest to and from a one-field JSON object. It reads the appId key, skips every
 * other key, and fails when appId is null or absent.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LikeAppRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LikeAppRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("appId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "appId"
    )

    override fun fromJson(reader: JsonReader): LikeAppRequest {
        var appId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If appId appears twice, the later value wins.
                0 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is detected only here, because the loop cannot know whether more keys will
        // follow.
        return LikeAppRequest(
                appId = appId ?: throw Util.missingProperty("appId", "appId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LikeAppRequest?) {
        if (value == null) {
            // Passing null throws; wrap the adapter with nullSafe() to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appId")
        stringAdapter.toJson(writer, value.appId)
        writer.endObject()
    }

    /**
     * The capacity of 36 is the exact length of GeneratedJsonAdapter(LikeAppRequest): 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LikeAppRequest").append(')')
    }
}
