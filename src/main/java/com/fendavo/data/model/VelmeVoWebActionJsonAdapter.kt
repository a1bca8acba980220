/*
 * Converts VelmeVoWebAction to and from a JSON object with the keys "type" and "lesson". fromJson
 * clears bit 0 when it reads type and bit 1 when it reads lesson. If both keys were read, it calls
 * the primary constructor. Otherwise it reflectively calls the Kotlin defaults constructor, cached
 * in a volatile field, passing the mask so that missing fields take their defaults. toJson always
 * writes both keys, type first.
 */
package com.fendavo.data.model

import com.fendavo.data.remote.response.Lesson
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes VelmeVoWebAction. Unknown keys are skipped.
 */
class VelmeVoWebActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VelmeVoWebAction>() {

    /**
     * Filled on the first parse that lacks a key, then reused by later calls on any thread.
     */
    @Volatile
    private var constructorRef: Constructor<VelmeVoWebAction>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "lesson")

    private val typeAdapter: JsonAdapter<VelmeVoWebAction.Type> =
        moshi.adapter<VelmeVoWebAction.Type>(
            VelmeVoWebAction.Type::class.java, emptySet(), "type")

    private val lessonAdapter: JsonAdapter<Lesson?> =
        moshi.adapter<Lesson?>(Lesson::class.java, emptySet(), "lesson")

    override fun fromJson(reader: JsonReader): VelmeVoWebAction {
        var type: VelmeVoWebAction.Type? = null
        var lesson: Lesson? = null

        reader.beginObject()
        // Bit 0 tracks type and bit 1 tracks lesson. A set bit means that property uses its
        // declared default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null type throws. Only a missing key falls back to UNKNOWN.
                    type = typeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    lesson = lessonAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffffc means both bits are cleared. Example: {"lesson":{…}} alone leaves
        // -1 & ~2 = 0xfffffffd, so the reflective branch passes type as null with bit 0 set, and
        // the constructor uses UNKNOWN.
        return if (mask == 0xfffffffc.toInt()) {
            VelmeVoWebAction(
                type = type!!,
                lesson = lesson
            )
        } else {
            // The parameters are type and lesson, then the int mask and the defaults-constructor
            // marker, for which null is passed.
            val localConstructor: Constructor<VelmeVoWebAction> = this.constructorRef ?:
                    VelmeVoWebAction::class.java.getDeclaredConstructor(VelmeVoWebAction.Type::class.java, Lesson::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                type,
                lesson,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: VelmeVoWebAction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written whatever was present when read, so a defaulted type comes out as
        // UNKNOWN.
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("lesson")
        lessonAdapter.toJson(writer, value.lesson)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("VelmeVoWebAction").append(')')
    }
}
