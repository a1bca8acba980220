/*
 * Converts Practice objects to and from JSON objects with Moshi, handing each field's value to a
 * per-type adapter taken from the Moshi instance once, at construction. fromJson matches keys by
 * their index in options and collects the values into local nullable variables. It builds the
 * Practice only after the whole object has been consumed, so both JSON nulls and absent keys for
 * required fields end in exceptions. toJson writes all eight keys in a fixed order, and fields of
 * the same type share an adapter, as mode, res and link share stringAdapter.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.Video
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PracticeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Practice>() {
    /**
     * Key order fixes the indexes that selectName returns, from mode at 0 to score at 7, so
     * reordering this list means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mode", "res", "link", "points",
            "hint", "completed", "data", "score")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "mode")

    /**
     * Primitive long adapter for the required points field; score uses the boxed Long adapter
     * below so it can hold null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "points")

    private val nullableListOfVideoAdapter: JsonAdapter<List<Video>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Video::class.java), emptySet(),
            "hint")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "completed")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "data")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "score")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Practice").append(')')
    }

    /**
     * Unrecognised keys are skipped, and a key that appears twice keeps its later value. Example:
     * {"mode":"a","res":"b","link":"c","points":3,"completed":true,"x":1} gives a Practice with
     * hint, data and score null, and "x" is ignored.
     */
    override fun fromJson(reader: JsonReader): Practice {
        var mode: String? = null
        var res: String? = null
        var link: String? = null
        var points: Long? = null
        var hint: List<Video>? = null
        var completed: Boolean? = null
        var data: String? = null
        var score: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> mode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode",
                        reader)
                1 -> res = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("res", "res",
                        reader)
                2 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
                        reader)
                3 -> points = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points",
                        "points", reader)
                // Optional fields accept both a JSON null and an absent key, and either way the
                // value stays null.
                4 -> hint = nullableListOfVideoAdapter.fromJson(reader)
                5 -> completed = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("completed", "completed", reader)
                6 -> data = nullableStringAdapter.fromJson(reader)
                7 -> score = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field still null here was never present in the object, so missingProperty
        // reports it; this check runs after endObject, when the whole object has already been
        // consumed.
        return Practice(
            mode = mode ?: throw Util.missingProperty("mode", "mode", reader),
            res = res ?: throw Util.missingProperty("res", "res", reader),
            link = link ?: throw Util.missingProperty("link", "link", reader),
            points = points ?: throw Util.missingProperty("points", "points", reader),
            hint = hint,
            completed = completed ?: throw Util.missingProperty("completed", "completed", reader),
            data = data,
            score = score
        )
    }

    override fun toJson(writer: JsonWriter, value: Practice?) {
        // A null Practice is rejected rather than written, so callers that need null output must
        // wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mode")
        stringAdapter.toJson(writer, value.mode)
        writer.name("res")
        stringAdapter.toJson(writer, value.res)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("points")
        longAdapter.toJson(writer, value.points)
        writer.name("hint")
        // Nullable fields are passed to their adapters even when null, and whether the key is then
        // emitted depends on the writer's serializeNulls setting.
        nullableListOfVideoAdapter.toJson(writer, value.hint)
        writer.name("completed")
        booleanAdapter.toJson(writer, value.completed)
        writer.name("data")
        nullableStringAdapter.toJson(writer, value.data)
        writer.name("score")
        nullableLongAdapter.toJson(writer, value.score)
        writer.endObject()
    }
}
