/*
 * Converts Instruction to and from a JSON object with Moshi. fromJson reads the keys in any order
 * into local nullable variables, skips unknown keys, and builds the object after endObject. toJson
 * writes category, text and videos in that order. The adapters are created once, and the list
 * adapter is built for the type List<Video>.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.Video
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InstructionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Instruction>() {
    /**
     * The order of these names gives the branch numbers 0 to 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "text", "videos")

    private val categoryAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "category")

    private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "text")

    /**
     * A parameterized type is needed here because the element type of a List cannot be named by a
     * plain Class.
     */
    private val videosAdapter: JsonAdapter<List<Video>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, Video::class.java), emptySet(), "videos")

    override fun fromJson(reader: JsonReader): Instruction {
        var category: String? = null
        var text: String? = null
        var videos: List<Video>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for category throws at once, while an absent key is reported only at
                // construction.
                0 -> category = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "category", "category", reader)
                // text alone may be null or absent.
                1 -> text = textAdapter.fromJson(reader)
                // An empty videos array is accepted; only a null or a missing key fails.
                2 -> videos = videosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videos",
                        "videos", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding only category yields missingProperty for videos.
        return Instruction(
                category = category ?: throw Util.missingProperty("category", "category", reader),
                text = text,
                videos = videos ?: throw Util.missingProperty("videos", "videos", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Instruction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        categoryAdapter.toJson(writer, value_.category)
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.name("videos")
        videosAdapter.toJson(writer, value_.videos)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Instruction").append(')')
    }
}
