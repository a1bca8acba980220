/*
 * Converts UpdatedStreamTaskData to and from JSON with Moshi. The constructor fetches one delegate
 * adapter per value type. fromJson matches each name against the options table, reads the value
 * through its delegate into a local, and builds the data class after the object closes. Only _id
 * and progressPct are required, and toJson writes all six names in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class UpdatedStreamTaskDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UpdatedStreamTaskData>() {

    /**
     * Each name's position, from 0 for _id to 5 for assessment, is the case number in fromJson, so
     * reordering this list means renumbering those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id",
            "progressPct", "topic", "session", "masterclass", "assessment")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * This is the primitive long adapter, so an integral value such as 42 or 42.0 reads as 42,
     * while 42.5 fails the read.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "progressPct")

    private val topicAdapter: JsonAdapter<UpdatedTopicData> =
            moshi.adapter(UpdatedTopicData::class.java, emptySet(), "topic")

    /**
     * Session and masterclass both use this one adapter because they share the
     * UpdatedStreamExtraClassData type.
     */
    private val streamExtraAdapter: JsonAdapter<UpdatedStreamExtraClassData> =
            moshi.adapter(UpdatedStreamExtraClassData::class.java, emptySet(), "session")

    private val assessmentAdapter: JsonAdapter<CompletedLesson> =
            moshi.adapter(CompletedLesson::class.java, emptySet(), "assessment")

    /**
     * A capacity of 43 is the exact result length: 21 prefix characters, 21 for the class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UpdatedStreamTaskData").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdatedStreamTaskData {
        var localId: String? = null
        var localProgressPct: Long? = null
        var localTopic: UpdatedTopicData? = null
        var localSession: UpdatedStreamExtraClassData? = null
        var localMasterclass: UpdatedStreamExtraClassData? = null
        var localAssessment: CompletedLesson? = null

        reader.beginObject()
        // If a name appears twice, it is read again and the later value replaces the earlier one.
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    localId = this.stringAdapter.fromJson(reader)
                    if (localId == null) {
                        // This fires when _id is present but reads as null; an absent _id is
                        // caught after the loop instead.
                        throw Util.unexpectedNull("id", "_id", reader)
                    }
                }
                1 -> {
                    localProgressPct = this.longAdapter.fromJson(reader)
                    if (localProgressPct == null) {
                        throw Util.unexpectedNull("progressPct", "progressPct", reader)
                    }
                }
                // If any of the four optional names is absent, its value stays null without error.
                2 -> localTopic = this.topicAdapter.fromJson(reader)
                3 -> localSession = this.streamExtraAdapter.fromJson(reader)
                4 -> localMasterclass = this.streamExtraAdapter.fromJson(reader)
                5 -> localAssessment = this.assessmentAdapter.fromJson(reader)
                -1 -> {
                    // Names outside the table are discarded along with their values, so extra
                    // fields in the object do not break the read.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> continue@loop
            }
        }
        reader.endObject()

        if (localId == null) {
            throw Util.missingProperty("id", "_id", reader)
        }
        if (localProgressPct == null) {
            throw Util.missingProperty("progressPct", "progressPct", reader)
        }

        return UpdatedStreamTaskData(
                id = localId,
                progressPct = localProgressPct,
                topic = localTopic,
                session = localSession,
                masterclass = localMasterclass,
                assessment = localAssessment
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdatedStreamTaskData?) {
        // Callers that may hold a null must wrap this adapter with nullSafe(), which handles the
        // null before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("progressPct")
        this.longAdapter.toJson(writer, value_.progressPct)
        writer.name("topic")
        this.topicAdapter.toJson(writer, value_.topic)
        writer.name("session")
        this.streamExtraAdapter.toJson(writer, value_.session)
        writer.name("masterclass")
        this.streamExtraAdapter.toJson(writer, value_.masterclass)
        writer.name("assessment")
        this.assessmentAdapter.toJson(writer, value_.assessment)
        writer.endObject()
    }
}
