/*
 * Converts Lesson to and from JSON in the Moshi generated-adapter style. fromJson streams over the
 * object's keys, matches each one against the fixed options table by index, holds the value in a
 * local, and builds the Lesson once the object closes. toJson writes the eleven JSON keys back in
 * a fixed order. Only the eleven JSON-backed properties take part, so the @Transient context
 * fields of Lesson are never parsed or written.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.Video
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LessonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Lesson>() {

    /**
     * The position of each name here is its branch number in fromJson, so reordering or inserting
     * a name means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "_id",
            "category",
            "points",
            "completed",
            "video",
            "textImages",
            "html",
            "code",
            "quiz",
            "jumble",
            "score",
        )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * The required numbers use the primitive long adapter, while score uses the boxed Long type,
     * whose Moshi adapter accepts JSON null; this is what lets score alone decode to null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "points")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "completed")
    private val nullableListOfVideoAdapter: JsonAdapter<List<Video>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Video::class.java),
            emptySet(),
            "video",
        )
    private val nullableListOfTextImageAdapter: JsonAdapter<List<TextImage>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TextImage::class.java),
            emptySet(),
            "textImages",
        )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "html")
    private val nullableCodeAdapter: JsonAdapter<Code?> = moshi.adapter(Code::class.java, emptySet(), "code")
    private val nullableQuizAdapter: JsonAdapter<Quiz?> = moshi.adapter(Quiz::class.java, emptySet(), "quiz")
    private val nullableJumbleAdapter: JsonAdapter<Jumble?> = moshi.adapter(Jumble::class.java, emptySet(), "jumble")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.java, emptySet(), "score")

    override fun toString(): String = "GeneratedJsonAdapter(" + "Lesson" + ")"

    /**
     * A required field can fail in two ways: an explicit JSON null throws unexpectedNull as soon
     * as it is read, and a key that never appears throws missingProperty after endObject. If a key
     * repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Lesson {
        var id: String? = null
        var category: String? = null
        var points: Long? = null
        var completed: Boolean? = null
        var video: List<Video>? = null
        var textImages: List<TextImage>? = null
        var html: String? = null
        var code: Code? = null
        var quiz: Quiz? = null
        var jumble: Jumble? = null
        var score: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "_id",
                        reader,
                    )
                1 ->
                    category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "category",
                        "category",
                        reader,
                    )
                2 ->
                    points = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "points",
                        "points",
                        reader,
                    )
                3 ->
                    completed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "completed",
                        "completed",
                        reader,
                    )

                // For optional fields, null and absence both leave the local null. For example,
                // {"_id":"a","category":"c","points":5,"completed":false} yields a Lesson whose
                // content fields and score are all null.
                4 -> video = nullableListOfVideoAdapter.fromJson(reader)
                5 -> textImages = nullableListOfTextImageAdapter.fromJson(reader)
                6 -> html = nullableStringAdapter.fromJson(reader)
                7 -> code = nullableCodeAdapter.fromJson(reader)
                8 -> quiz = nullableQuizAdapter.fromJson(reader)
                9 -> jumble = nullableJumbleAdapter.fromJson(reader)
                10 -> score = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 for any key not in options. Both the name and its
                    // whole value, including any nested object, must be consumed, or the reader
                    // falls out of step with the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The transient arguments are not passed here, so curriculumId, streamId and the other
        // context fields take their declared defaults of null or false.
        return Lesson(
            id = id
                ?: throw Util.missingProperty("id", "_id", reader),
            category = category
                ?: throw Util.missingProperty("category", "category", reader),
            points = points
                ?: throw Util.missingProperty("points", "points", reader),
            completed = completed
                ?: throw Util.missingProperty("completed", "completed", reader),
            video = video,
            textImages = textImages,
            html = html,
            code = code,
            quiz = quiz,
            jumble = jumble,
            score = score,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Lesson?,
    ) {
        // This adapter always writes an object, so a null Lesson cannot be represented; callers
        // that may hold null have to wrap the adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out under their JSON names, such as _id for id, so that fromJson can read the
        // output back.
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("points")
        longAdapter.toJson(writer, value_.points)
        writer.name("completed")
        booleanAdapter.toJson(writer, value_.completed)
        writer.name("video")
        nullableListOfVideoAdapter.toJson(writer, value_.video)
        writer.name("textImages")
        nullableListOfTextImageAdapter.toJson(writer, value_.textImages)
        writer.name("html")
        nullableStringAdapter.toJson(writer, value_.html)
        writer.name("code")
        nullableCodeAdapter.toJson(writer, value_.code)
        writer.name("quiz")
        nullableQuizAdapter.toJson(writer, value_.quiz)
        writer.name("jumble")
        nullableJumbleAdapter.toJson(writer, value_.jumble)
        writer.name("score")
        nullableLongAdapter.toJson(writer, value_.score)
        writer.endObject()
    }
}
