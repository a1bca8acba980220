/*
 * Converts UpdatedSubjectData to and from JSON with Moshi. fromJson routes each name through the
 * options table to its delegate adapter, keeps the results in locals and builds the data class
 * once the object closes. Every value is required: an explicit null fails inside the loop, and a
 * missing name fails after it.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class UpdatedSubjectDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UpdatedSubjectData>() {

    /**
     * The list order fixes the selectName indexes: _id is 0, progressPct 1, topic 2 and rewards 3,
     * matching the cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id",
            "progressPct", "topic", "rewards")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * The primitive long adapter reads 42.0 as 42 but rejects 42.5.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "progressPct")

    private val topicAdapter: JsonAdapter<UpdatedTopicData> =
            moshi.adapter(UpdatedTopicData::class.java, emptySet(), "topic")

    private val rewardsAdapter: JsonAdapter<ZenlaLia> =
            moshi.adapter(ZenlaLia::class.java, emptySet(), "rewards")

    /**
     * A capacity of 40 is the exact result length: 21 prefix characters, 18 for the class name and
     * one parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UpdatedSubjectData").append(')')
    }

    /**
     * Each local starts null so the checks after the loop can tell which required names never
     * appeared; a repeated name overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): UpdatedSubjectData {
        var localId: String? = null
        var localProgressPct: Long? = null
        var localTopic: UpdatedTopicData? = null
        var localRewards: ZenlaLia? = null

        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    localId = this.stringAdapter.fromJson(reader)
                    if (localId == null) {
                        throw Util.unexpectedNull("id", "_id", reader)
                    }
                }
                1 -> {
                    localProgressPct = this.longAdapter.fromJson(reader)
                    if (localProgressPct == null) {
                        throw Util.unexpectedNull("progressPct", "progressPct", reader)
                    }
                }
                2 -> {
                    localTopic = this.topicAdapter.fromJson(reader)
                    // Unlike in the stream task adapter, a null topic is an error here because the
                    // field is declared non-null.
                    if (localTopic == null) {
                        throw Util.unexpectedNull("topic", "topic", reader)
                    }
                }
                3 -> {
                    localRewards = this.rewardsAdapter.fromJson(reader)
                    if (localRewards == null) {
                        throw Util.unexpectedNull("rewards", "rewards", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> continue@loop
            }
        }
        reader.endObject()

        // For example, an object holding only _id and progressPct passes the first two checks and
        // then fails on topic.
        if (localId == null) {
            throw Util.missingProperty("id", "_id", reader)
        }
        if (localProgressPct == null) {
            throw Util.missingProperty("progressPct", "progressPct", reader)
        }
        if (localTopic == null) {
            throw Util.missingProperty("topic", "topic", reader)
        }
        if (localRewards == null) {
            throw Util.missingProperty("rewards", "rewards", reader)
        }

        return UpdatedSubjectData(
                id = localId,
                progressPct = localProgressPct,
                topic = localTopic,
                rewards = localRewards
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdatedSubjectData?) {
        // A null must be handled by wrapping this adapter with nullSafe() before it reaches this
        // method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // No name is written conditionally here, since every field is non-null.
        writer.beginObject()
        writer.name("_id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("progressPct")
        this.longAdapter.toJson(writer, value_.progressPct)
        writer.name("topic")
        this.topicAdapter.toJson(writer, value_.topic)
        writer.name("rewards")
        this.rewardsAdapter.toJson(writer, value_.rewards)
        writer.endObject()
    }
}
