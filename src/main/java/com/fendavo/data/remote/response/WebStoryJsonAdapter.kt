/*
 * Converts between a JSON story object and WebStory, with storyId, res, seen and postedAt required
 * and thumbnail optional. fromJson matches each key against options, decodes it through a typed
 * adapter and keeps the value in a nullable local; after endObject it rejects any required field
 * still unset. toJson writes all five keys in fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING", "DEPRECATION")
class WebStoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebStory>() {


    /**
     * Positions 0 to 4 here are the indexes the when branches in fromJson use, so reordering one
     * needs the other changed too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storyId", "res", "seen",
        "postedAt", "thumbnail")


    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "storyId")
    
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "seen")
    
    /**
     * Typed as nullable because thumbnail accepts a JSON null; the required string fields instead
     * throw on null in fromJson.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "thumbnail")

    override fun fromJson(reader: JsonReader): WebStory {
        var storyId: String? = null
        var res: String? = null
        // Held as Boolean? so an absent key can be told apart from false.
        var seen: Boolean? = null
        var postedAt: String? = null
        var thumbnail: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> storyId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storyId", "storyId", reader)
                1 -> res = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("res", "res",
                    reader)
                2 -> seen = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("seen", "seen", reader)
                3 -> postedAt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("postedAt", "postedAt", reader)
                // No null check: a JSON null and a missing thumbnail key both leave thumbnail
                // null.
                4 -> thumbnail = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        return WebStory(
        storyId = storyId ?: throw Util.missingProperty("storyId", "storyId", reader),
        res = res ?: throw Util.missingProperty("res", "res", reader),
        seen = seen ?: throw Util.missingProperty("seen", "seen", reader),
        postedAt = postedAt ?: throw Util.missingProperty("postedAt", "postedAt", reader),
        thumbnail = thumbnail
        )
    }

    /**
     * thumbnail is handed to the nullable adapter even when null rather than being rejected.
     */
    override fun toJson(writer: JsonWriter, value: WebStory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storyId")
        stringAdapter.toJson(writer, value.storyId)
        writer.name("res")
        stringAdapter.toJson(writer, value.res)
        writer.name("seen")
        booleanAdapter.toJson(writer, value.seen)
        writer.name("postedAt")
        stringAdapter.toJson(writer, value.postedAt)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value.thumbnail)
        writer.endObject()
    }

    /**
     * Capacity 30 is exactly the result length: 21 for the prefix, 8 for WebStory and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("WebStory").append(')')
    }
}
