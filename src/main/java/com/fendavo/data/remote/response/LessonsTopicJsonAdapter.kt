/*
 * Maps a LessonsTopic to and from a JSON object keyed "_id" and "chapter". Unlike the subject and
 * chapter adapters, this one treats "_id" as optional: an absent key or a JSON null leaves id
 * null. "chapter" must be present and non-null, and its value is handed to the adapter Moshi
 * supplies for LessonsChapter.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LessonsTopicJsonAdapter(moshi: Moshi) : JsonAdapter<LessonsTopic>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "chapter")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val chapterAdapter: JsonAdapter<LessonsChapter> = moshi.adapter(LessonsChapter::class.java, emptySet(), "chapter")

    override fun toJson(writer: JsonWriter, value: LessonsTopic?) {
        writeLessonsTopic(writer, value)
    }

    override fun fromJson(reader: JsonReader): LessonsTopic? {
        reader.beginObject()
        var id: String? = null
        var chapter: LessonsChapter? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // There is no null check here, so {"_id": null} and a missing "_id" both produce a
                // topic whose id is null.
                0 -> id = this.stringAdapter.fromJson(reader)
                1 -> chapter = this.chapterAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapter", "chapter", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The chapter check runs after endObject, so missingProperty is raised only once the whole
        // object has been read.
        return LessonsTopic(id, chapter ?: throw Util.missingProperty("chapter", "chapter", reader))
    }

    fun writeLessonsTopic(writer: JsonWriter, lessonsTopicReq: LessonsTopic?) {
        if (lessonsTopicReq == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        this.stringAdapter.toJson(writer, lessonsTopicReq.id)
        writer.name("chapter")
        this.chapterAdapter.toJson(writer, lessonsTopicReq.chapter)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 34 is the length of "GeneratedJsonAdapter(LessonsTopic)": 21 + 12 + 1
        // characters.
        val sb = java.lang.StringBuilder(34)
        sb.append("GeneratedJsonAdapter(").append("LessonsTopic").append(')')
        return sb.toString()
    }
}
