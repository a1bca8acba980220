/*
 * Converts Byte.Question to and from JSON with Moshi, including its nested list of Byte.Option.
 * That list is handled by a list adapter that delegates each element to the adapter Moshi supplies
 * for Byte.Option. fromJson reads each known name into a local and skips unknown names. resId and
 * options are required, and each of the six other fields clears its own bit in mask0 when seen.
 * With all six present the primary constructor is called; otherwise a reflectively found, cached
 * synthetic constructor takes mask0 and applies the class defaults for the missing fields. toJson
 * writes all eight properties in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class Byte_QuestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Byte.Question>() {
    private val options: JsonReader.Options = JsonReader.Options.of("resId", "statement", "imageUrl",
        "options", "points", "score", "correct", "completedAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "resId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "statement")

    /**
     * The adapter is built from the parameterized type List<Byte.Option>, so Moshi's collection
     * adapter reads the array and delegates each element.
     */
    private val listOptionAdapter: JsonAdapter<List<Byte.Option>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Byte.Option::class.java),
        emptySet(), "options")

    /**
     * points and score share this adapter, since both are Int? values.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "points")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "correct")

    // Cached synthetic constructor that applies the class's default values.
    @Volatile
    private var constructorRef: Constructor<Byte.Question>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Byte.Question)"

    override fun fromJson(reader: JsonReader): Byte.Question {
        var resId: String? = null
        var statement: String? = null
        var imageUrl: String? = null
        var options_: List<Byte.Option>? = null
        var points: Int? = null
        var score: Int? = null
        var correct: Boolean? = null
        var completedAt: String? = null
        // A cleared bit marks a parameter that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> resId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resId", "resId",
                        reader)
                1 -> {
                    statement = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                // options is required but has no mask bit: a JSON null throws here, and an absent
                // key throws when the object is built. The local is named options_ while the JSON
                // name is options, and the error reports both names.
                3 -> options_ = listOptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options_",
                        "options", reader)
                4 -> {
                    // Cleared bits follow parameter positions, so bit 0 (resId) and bit 3
                    // (options) are never cleared, because those two parameters are required.
                    points = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    score = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    correct = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    completedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -247 is -1 with bits 1, 2, 4, 5, 6 and 7 cleared (2+4+16+32+64+128 = 246, and -1 & ~246
        // = -247). This branch therefore needs all six optional keys to be present, even if their
        // values are null.
        if (mask0 == -247) {
            return Byte.Question(
                resId = resId ?: throw Util.missingProperty("resId", "resId", reader),
                statement = statement,
                imageUrl = imageUrl,
                options = options_ ?: throw Util.missingProperty("options_", "options", reader),
                points = points,
                score = score,
                correct = correct,
                completedAt = completedAt
            )
        }
        // For example, a question without completedAt leaves bit 7 set, so mask0 = -1 & ~118 =
        // -119 and this path runs, with the constructor supplying completedAt's default. The
        // listed parameter types must follow the class's constructor order exactly, ending with
        // the mask Int and the marker type.
        val localConstructor: Constructor<Byte.Question> = this.constructorRef
            ?: Byte.Question::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, List::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // resId and options are evaluated as arguments before newInstance runs, so a missing one
        // throws before the reflective call.
        return localConstructor.newInstance(
            resId ?: throw Util.missingProperty("resId", "resId", reader),
            statement,
            imageUrl,
            options_ ?: throw Util.missingProperty("options_", "options", reader),
            points,
            score,
            correct,
            completedAt,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Byte.Question?) {
        // This adapter rejects a null root value; wrapping it with nullSafe() makes it write JSON
        // null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resId")
        stringAdapter.toJson(writer, value_.resId)
        writer.name("statement")
        nullableStringAdapter.toJson(writer, value_.statement)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("options")
        // The list adapter writes the options as a JSON array, with one object per Byte.Option.
        listOptionAdapter.toJson(writer, value_.options)
        writer.name("points")
        nullableIntAdapter.toJson(writer, value_.points)
        writer.name("score")
        nullableIntAdapter.toJson(writer, value_.score)
        writer.name("correct")
        nullableBooleanAdapter.toJson(writer, value_.correct)
        writer.name("completedAt")
        nullableStringAdapter.toJson(writer, value_.completedAt)
        writer.endObject()
    }
}
