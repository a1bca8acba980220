/*
 * Reads and writes StreakInfo as a JSON object with the keys "videos" and "text". fromJson walks
 * the object, matches each key against options, fills local variables and skips any other key,
 * then builds the result. toJson goes through writeData, which emits both keys in a fixed order.
 * Both properties are nullable, so no key is required, and a missing key simply gives null.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.common.Video
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@StabilityInferred(parameters = 0)
class StreakInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StreakInfo>() {

    /**
     * selectName returns 0 for "videos" and 1 for "text", and the when branches in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("videos", "text")

    private val nullableListOfVideoAdapter: JsonAdapter<List<Video>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Video::class.java),
            emptySet(), "videos")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "text")


    /**
     * Capacity 32 is the exact length of "GeneratedJsonAdapter(StreakInfo)": 21 characters for the
     * prefix, 10 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("StreakInfo").append(')')
    }

    override fun toJson(writer: JsonWriter, value: StreakInfo?) {
        writeData(writer, value)
    }

    override fun fromJson(reader: JsonReader): StreakInfo {
        var videos: List<Video>? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> videos = nullableListOfVideoAdapter.fromJson(reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped together with their whole value, so extra server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No checks are needed here, because both constructor parameters accept null.
        return StreakInfo(videos,text)
    }

    /**
     * A null StreakInfo is rejected; null properties are passed to the member adapters, which
     * decide how they are written.
     */
    fun writeData(writer: JsonWriter, value: StreakInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videos")
        nullableListOfVideoAdapter.toJson(writer, value.videos)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
