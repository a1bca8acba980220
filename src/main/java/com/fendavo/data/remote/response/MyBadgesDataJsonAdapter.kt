/*
 * Reads and writes MyBadgesData as a JSON object keyed totalScore, earned and next, using
 * per-field delegate adapters built once from the given Moshi. fromJson accepts keys in any order
 * and skips unknown ones. Once the object closes it requires totalScore and earned, while next may
 * be absent. toJson passes to writeData, which writes all three keys in that order.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.Badge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MyBadgesDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyBadgesData>() {
    /**
     * The index in this list equals the case number in fromJson's when, so reordering breaks the
     * mapping.
     */
    private val options: Options = Options.of(
        "totalScore",
        "earned",
        "next",
    )

    private val totalScoreAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "totalScore")

    private val earnedAdapter: JsonAdapter<List<Badge>> = moshi.adapter(Types.newParameterizedType(List::class.java, Badge::class.java), emptySet(), "earned")

    private val nextAdapter: JsonAdapter<Badge?> = moshi.adapter(Badge::class.java, emptySet(), "next")

    override fun toJson(writer: JsonWriter, value: MyBadgesData?) {
        writeData(writer, value)
    }

    override fun fromJson(reader: JsonReader): MyBadgesData {
        var totalScore_: Long? = null
        var earned_: List<Badge>? = null
        var next_: Badge? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Null for totalScore or earned throws at once rather than waiting for the
                    // missing-key check.
                    totalScore_ = totalScoreAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalScore", "totalScore", reader)
                }
                1 -> {
                    earned_ = earnedAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("earned", "earned", reader)
                }
                2 -> {
                    // next is stored as read, with no null check, and stays null if the key never
                    // appears.
                    next_ = nextAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped to keep the reader positioned at
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Variables still null here mean the key never appeared; for totalScore and earned that
        // throws missingProperty.
        return MyBadgesData(
            totalScore = totalScore_ ?: throw Util.missingProperty("totalScore", "totalScore", reader),
            earned = earned_ ?: throw Util.missingProperty("earned", "earned", reader),
            next = next_,
        )
    }

    fun writeData(writer: JsonWriter, data: MyBadgesData?) {
        // Writing a null MyBadgesData throws; nullable output needs a nullSafe wrapper.
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalScore")
        totalScoreAdapter.toJson(writer, data.totalScore)

        writer.name("earned")
        earnedAdapter.toJson(writer, data.earned)

        writer.name("next")
        nextAdapter.toJson(writer, data.next)

        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("MyBadgesData").append(')')
    }
}
