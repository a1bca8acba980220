/*
 * Maps a LessonsChapter to and from a JSON object keyed "_id" and "lessons", passing each value to
 * an adapter taken from the given Moshi. fromJson reads the keys in any order, keeps the last
 * value seen for each key and builds the chapter only after endObject. toJson goes through
 * writeLessonsChapter, which writes both keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LessonsChapterJsonAdapter(moshi: Moshi) : JsonAdapter<LessonsChapter>() {
    /**
     * selectName returns the position of a name in this list: 0 for "_id" and 1 for "lessons".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "lessons")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val listOfLessonAdapter: JsonAdapter<List<Lesson>> = moshi.adapter(Types.newParameterizedType(List::class.java, Lesson::class.java), emptySet(), "lessons")

    override fun toJson(writer: JsonWriter, value: LessonsChapter?) {
        writeLessonsChapter(writer, value)
    }

    override fun fromJson(reader: JsonReader): LessonsChapter? {
        reader.beginObject()
        var id: String? = null
        var lessons: List<Lesson>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null fails here at once, while an absent key is caught only by
                // missingProperty after the loop.
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> lessons = this.listOfLessonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lessons", "lessons", reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name and its
                    // value are both skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LessonsChapter(id ?: throw Util.missingProperty("id", "_id", reader), lessons
                ?: throw Util.missingProperty("lessons", "lessons", reader))
    }

    /**
     * Throws on null, so the adapter must be wrapped with nullSafe() to accept null.
     */
    fun writeLessonsChapter(writer: JsonWriter, lessonsChapterReq: LessonsChapter?) {
        if (lessonsChapterReq == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        this.stringAdapter.toJson(writer, lessonsChapterReq.id)
        writer.name("lessons")
        this.listOfLessonAdapter.toJson(writer, lessonsChapterReq.lessons)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("LessonsChapter").append(')')
        return sb.toString()
    }
}
