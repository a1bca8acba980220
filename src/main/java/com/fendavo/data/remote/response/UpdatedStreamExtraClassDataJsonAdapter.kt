/*
 * Reads and writes UpdatedStreamExtraClassData as a JSON object with two required fields,
 * completed and score, through Boolean and Long adapters taken from Moshi at construction.
 * fromJson accepts the keys in any order, skips unknown ones, and builds the object only after the
 * closing brace. toJson always writes completed first, then score.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see com.fendavo.data.remote.response.UpdatedStreamExtraClassData
 */
class UpdatedStreamExtraClassDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdatedStreamExtraClassData>() {
    /**
     * Position matters here: selectName yields 0 for completed and 1 for score, matching the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("completed", "score")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "completed")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "score")

    override fun fromJson(reader: JsonReader): UpdatedStreamExtraClassData {
        var completed: Boolean? = null
        var score: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for either key throws immediately, so a local is still null
                // afterwards only when its key was missing.
                0 -> completed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed", "completed", reader)
                1 -> score = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key not seen by this point throws missingProperty, naming both the Kotlin property
        // and the JSON key; for example {"completed":true} fails on score.
        return UpdatedStreamExtraClassData(
                completed = completed ?: throw Util.missingProperty("completed", "completed", reader),
                score = score ?: throw Util.missingProperty("score", "score", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdatedStreamExtraClassData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("completed")
        booleanAdapter.toJson(writer, value.completed)
        writer.name("score")
        longAdapter.toJson(writer, value.score)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdatedStreamExtraClassData)"
}
