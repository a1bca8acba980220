/*
 * Reads and writes VideoStory as JSON. fromJson scans the object once, reading storyId and res
 * through a string adapter, seen through the primitive boolean adapter and postedAt through its
 * own string adapter. After endObject it requires storyId, res and seen, and lets postedAt stay
 * null. writeStory, reached through toJson, writes all four keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoStoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoStory>() {

    private val options: JsonReader.Options = JsonReader.Options.of("storyId", "res",
            "seen", "postedAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "storyId")

    /**
     * javaPrimitiveType gives the primitive boolean class, and the !! holds because Boolean always
     * has one.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "seen")

    /**
     * A separate adapter because postedAt is the one nullable field here, and its result is stored
     * without a null check.
     */
    private val postedAtAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "postedAt")

    /**
     * 32 is 21 prefix characters, plus 10 for the type name, plus the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("VideoStory").append(')') }

    override fun fromJson(reader: JsonReader): VideoStory {
        var storyId: String? = null
        var res: String? = null
        var seen: Boolean? = null
        var postedAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> storyId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "storyId", "storyId", reader)
                1 -> res = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("res",
                        "res", reader)
                // A JSON null for seen throws here, because the Boolean field cannot hold it. A
                // missing seen throws later through missingProperty.
                2 -> seen = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "seen", "seen", reader)
                3 -> postedAt = this.postedAtAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoStory(
                storyId = storyId ?: throw Util.missingProperty("storyId", "storyId", reader),
                res = res ?: throw Util.missingProperty("res", "res", reader),
                seen = seen ?: throw Util.missingProperty("seen", "seen", reader),
                postedAt = postedAt
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoStory?): Unit {
        writeStory(writer, value)
    }

    /**
     * Null input throws, so wrap this adapter with nullSafe() to write a nullable VideoStory.
     */
    fun writeStory(writer: JsonWriter, story: VideoStory?) {
        if (story == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storyId")
        this.stringAdapter.toJson(writer, story.storyId)
        writer.name("res")
        this.stringAdapter.toJson(writer, story.res)
        writer.name("seen")
        this.booleanAdapter.toJson(writer, story.seen)
        writer.name("postedAt")
        this.postedAtAdapter.toJson(writer, story.postedAt)
        writer.endObject()
    }
}
