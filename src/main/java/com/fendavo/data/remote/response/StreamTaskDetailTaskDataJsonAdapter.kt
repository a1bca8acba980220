/*
 * Reads and writes StreamTaskDetailTaskData as a JSON object with Moshi. fromJson keeps one local
 * variable per field, fills it as each known key arrives and skips unknown keys, then constructs
 * the object after endObject. Only _id is checked; the other four stay null when they are missing
 * or null. toJson writes all five names in a fixed order. One ExtraClassData adapter serves both
 * masterclass and session.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StreamTaskDetailTaskDataJsonAdapter(moshi: Moshi) : JsonAdapter<StreamTaskDetailTaskData>() {
    /**
     * Positions 0 to 4 here match the when branches in fromJson, so reordering the names means
     * renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "topic", "assessments", "masterclass", "session")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val topicAdapter: JsonAdapter<LessonsTopic?> = moshi.adapter(LessonsTopic::class.java, emptySet(), "topic")
    /**
     * This adapter is built from a parameterized List<Lesson> type so that elements are parsed as
     * Lesson rather than as untyped maps.
     */
    private val assessmentsAdapter: JsonAdapter<List<Lesson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Lesson::class.java), emptySet(), "assessments")
    private val extraClassDataAdapter: JsonAdapter<ExtraClassData?> = moshi.adapter(ExtraClassData::class.java, emptySet(), "masterclass")

    override fun fromJson(reader: JsonReader): StreamTaskDetailTaskData {
        reader.beginObject()
        var id: String? = null
        var topic: LessonsTopic? = null
        var assessments: List<Lesson>? = null
        var masterclass: ExtraClassData? = null
        var session: ExtraClassData? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Only _id rejects a JSON null, and a repeated key simply overwrites the earlier
                // value.
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                // Nullable fields accept whatever the adapter returns, including null, without a
                // check.
                1 -> topic = this.topicAdapter.fromJson(reader)
                2 -> assessments = this.assessmentsAdapter.fromJson(reader)
                3 -> masterclass = this.extraClassDataAdapter.fromJson(reader)
                4 -> session = this.extraClassDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing _id fails here, after the whole object has been consumed; for example,
        // {"topic":null} throws for id.
        return StreamTaskDetailTaskData(id
                ?: throw Util.missingProperty("id", "_id", reader), topic, assessments, masterclass, session)
    }

    override fun toJson(writer: JsonWriter, value: StreamTaskDetailTaskData?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("_id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("topic")
        this.topicAdapter.toJson(writer, value.topic)
        writer.name("assessments")
        this.assessmentsAdapter.toJson(writer, value.assessments)
        writer.name("masterclass")
        this.extraClassDataAdapter.toJson(writer, value.masterclass)
        writer.name("session")
        this.extraClassDataAdapter.toJson(writer, value.session)
        writer.endObject()
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder(46)
        stringBuilder.append("GeneratedJsonAdapter(").append("StreamTaskDetailTaskData").append(')')
        return stringBuilder.toString()
    }
}
