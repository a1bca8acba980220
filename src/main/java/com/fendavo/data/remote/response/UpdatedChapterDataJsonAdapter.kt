/*
 * Maps UpdatedChapterData to and from JSON, storing the id property under the "_id" key. Adapters
 * for String, Long and CompletedLesson are fetched from the Moshi instance at construction.
 * fromJson collects each known key into a nullable local, skips unknown keys, and throws if any of
 * the three is null or absent. toJson writes _id, progressPct and lesson in that order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatedChapterDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdatedChapterData>() {

    /**
     * Positions 0 to 2 line up with the when branches in fromJson; reordering one list without the
     * other assigns values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "progressPct", "lesson")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )
    /**
     * Reading uses the reader's long parsing, so a progressPct such as 42.5, or one beyond the
     * Long range, is rejected rather than rounded.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "progressPct"
    )
    private val completedLessonAdapter: JsonAdapter<CompletedLesson> = moshi.adapter(
        CompletedLesson::class.java,
        emptySet(), "lesson"
    )

    override fun toJson(writer: JsonWriter, value_: UpdatedChapterData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("progressPct")
        this.longAdapter.toJson(writer, value_.progressPct)
        writer.name("lesson")
        this.completedLessonAdapter.toJson(writer, value_.lesson)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UpdatedChapterData {
        var id: String? = null
        var progressPct: Long? = null
        var lesson: CompletedLesson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys yield -1 and are skipped; a key seen twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // Errors name both the property and its JSON key, so a null "_id" is reported
                    // as id with key _id.
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id", "_id", reader
                        )
                    }
                }
                1 -> {
                    progressPct = longAdapter.fromJson(reader)
                    if (progressPct == null) {
                        throw Util.unexpectedNull(
                            "progressPct",
                            "progressPct", reader
                        )
                    }
                }
                2 -> {
                    lesson = completedLessonAdapter.fromJson(reader)
                    if (lesson == null) {
                        throw Util.unexpectedNull(
                            "lesson", "lesson",
                            reader
                        )
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are caught only here, after the object is closed, so
        // {"_id":"a","progressPct":10} fails on lesson.
        if (id == null) {
            throw Util.missingProperty("id", "_id", reader)
        }
        if (progressPct == null) {
            throw Util.missingProperty("progressPct", "progressPct", reader)
        }
        if (lesson == null) {
            throw Util.missingProperty("lesson", "lesson", reader)
        }
        return UpdatedChapterData(id, progressPct, lesson)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter("+"UpdatedChapterData"+")"
    }
}
