/*
 * Maps a LessonsSubject to and from a JSON object keyed "_id" and "topic", handing the topic value
 * to the LessonsTopic adapter from the same Moshi. Both fields are required when reading: an
 * explicit null fails inside the loop, and a missing key fails when the subject is built. Writing
 * goes through writeLessonsSubject, which writes "_id" before "topic".
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LessonsSubjectJsonAdapter(moshi: Moshi) : JsonAdapter<LessonsSubject>() {
    private val options = JsonReader.Options.of("_id", "topic")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val topicAdapter = moshi.adapter<LessonsTopic>(LessonsTopic::class.java, emptySet(), "topic")

    override fun toJson(writer: JsonWriter, value: LessonsSubject?) {
        writeLessonsSubject(writer, value)
    }

    override fun fromJson(reader: JsonReader): LessonsSubject? {
        reader.beginObject()
        var id: String? = null
        var topic: LessonsTopic? = null
        while (reader.hasNext()) {
            // Index 0 is "_id" and 1 is "topic", matching the order given to options. A repeated
            // key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> topic = this.topicAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topic", "topic", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LessonsSubject(id ?: throw Util.missingProperty("id", "_id", reader), topic
                ?: throw Util.missingProperty("topic", "topic", reader) )
    }

    fun writeLessonsSubject(writer: JsonWriter, lessonsSubjectReq: LessonsSubject?) {
        // As with the other adapters here, null input throws, so nullable values need nullSafe().
        if (lessonsSubjectReq == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        this.stringAdapter.toJson(writer, lessonsSubjectReq.id)
        writer.name("topic")
        this.topicAdapter.toJson(writer, lessonsSubjectReq.topic)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(36)
        // Capacity 36 is the length of "GeneratedJsonAdapter(LessonsSubject)": 21 + 14 + 1
        // characters.
        sb.append("GeneratedJsonAdapter(").append("LessonsSubject").append(')')
        return sb.toString()
    }
}
