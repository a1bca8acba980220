/*
 * Reads and writes OnboardingVideo as a JSON object with the keys "videosUrl" and "sequence". The
 * string goes through a String adapter. The list goes through a List<Sequence> adapter from Moshi,
 * so each element is decoded by whatever adapter Moshi holds for Sequence. Both fields are
 * required: an explicit null fails at its key, and an absent key fails after the object is closed.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OnboardingVideoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OnboardingVideo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("videosUrl", "sequence")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "videosUrl")
    /**
     * The parameterized type is built at runtime because the element type is erased. Asking for
     * plain List would lose Sequence.
     */
    private val sequenceAdapter: JsonAdapter<List<Sequence>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Sequence::class.java), emptySet(), "sequence")

    /**
     * The capacity of 37 is the exact length of "GeneratedJsonAdapter(OnboardingVideo)", which is
     * 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("OnboardingVideo").append(')')
    }

    override fun fromJson(reader: JsonReader): OnboardingVideo {
        var videosUrl: String? = null
        var sequence: List<Sequence>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> videosUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videosUrl", "videosUrl", reader)
                1 -> sequence = sequenceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequence", "sequence", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return OnboardingVideo(videosUrl ?: throw Util.missingProperty("videosUrl", "videosUrl", reader),
            sequence ?: throw Util.missingProperty("sequence", "sequence", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OnboardingVideo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videosUrl")
        stringAdapter.toJson(writer, value.videosUrl)
        writer.name("sequence")
        sequenceAdapter.toJson(writer, value.sequence)
        writer.endObject()
    }
}
