/*
 * Reads and writes ExtraClassData as a JSON object with five keys. fromJson walks the object once,
 * sends each recognised key to an adapter for its type and skips unknown ones. It then checks that
 * the three required fields were seen before building the result. video and liveLink take whatever
 * their adapter returns, null included, and stay null when their key is absent. toJson writes all
 * five keys in the same order as the options table.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.common.Video
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class ExtraClassDataJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraClassData>() {

    /**
     * selectName returns the position in this list, 0 for "category" through 4 for "liveLink", and
     * the when branches below rely on these indices.
     */
    private val options = JsonReader.Options.of(
        "category",
        "points", "completed", "video", "liveLink"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "category"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(), "points"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "completed"
    )

    /**
     * Built from the parameterized type List<Video>, so each element is read with the adapter
     * Moshi has for Video.
     */
    private val listOfVideoAdapter: JsonAdapter<List<Video>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Video::class.java),
        emptySet(), "video"
    )

    /**
     * Same String type as stringAdapter, but declared nullable, so liveLink can hold null without
     * the check the required fields get.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "liveLink"
    )

    override fun fromJson(reader: JsonReader): ExtraClassData {
        var category: String? = null
        var points: Long? = null
        var completed: Boolean? = null
        var video: List<Video>? = null
        var liveLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    category = stringAdapter.fromJson(reader)
                    if (category == null) {
                        throw Util.unexpectedNull("category", "category", reader)
                    }
                }
                1 -> {
                    points = longAdapter.fromJson(reader)
                    if (points == null) {
                        throw Util.unexpectedNull("points", "points", reader)
                    }
                }
                2 -> {
                    completed = booleanAdapter.fromJson(reader)
                    if (completed == null) {
                        throw Util.unexpectedNull("completed", "completed", reader)
                    }
                }
                // No null check here: an explicit JSON null for video is accepted and kept.
                3 -> {
                    video = listOfVideoAdapter.fromJson(reader)
                }
                4 -> {
                    liveLink = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"category":"x","points":5} gets through the loop but fails here with a
        // missing-property error for "completed", because completed is required.
        return ExtraClassData(
            category = category ?: throw Util.missingProperty("category", "category", reader),
            points = points ?: throw Util.missingProperty("points", "points", reader),
            completed = completed ?: throw Util.missingProperty(
                "completed", "completed",
                reader
            ),
            video = video, liveLink = liveLink
        )
    }

    override fun toJson(writer: JsonWriter, value: ExtraClassData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("points")
        longAdapter.toJson(writer, value.points)
        writer.name("completed")
        booleanAdapter.toJson(writer, value.completed)
        // Whether a null video or liveLink shows up as an explicit null or is dropped depends on
        // the writer's serializeNulls setting.
        writer.name("video")
        listOfVideoAdapter.toJson(writer, value.video)
        writer.name("liveLink")
        nullableStringAdapter.toJson(writer, value.liveLink)
        writer.endObject()
    }

    /**
     * 36 is the exact length: 21 for the prefix, 14 for ExtraClassData and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ExtraClassData")
            .append(')')
    }
}
