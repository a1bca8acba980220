/*
 * Converts Byte.Option to and from JSON with Moshi, reading each named value into a local and
 * building the object after the closing brace. resId is required, while text, imageUrl, correct
 * and choice each clear a bit in mask0 when they are present. If all four were present, the
 * primary constructor is called directly. Otherwise a cached synthetic constructor receives mask0,
 * so the class's defaults fill in the absent values. toJson writes the five properties in a fixed
 * order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class Byte_OptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Byte.Option>() {
    private val options: JsonReader.Options = JsonReader.Options.of("resId", "text", "imageUrl",
        "correct", "choice")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "resId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "text")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "correct")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "choice")

    // Cached synthetic constructor that applies the class's default values.
    @Volatile
    private var constructorRef: Constructor<Byte.Option>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Byte.Option)"

    override fun fromJson(reader: JsonReader): Byte.Option {
        var resId: String? = null
        var text: String? = null
        var imageUrl: String? = null
        var correct: Boolean? = null
        // This false is only a placeholder: when choice is absent its bit stays set, and the
        // synthetic constructor applies the class default instead.
        var choice: Boolean = false
        // A cleared bit marks a parameter that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> resId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resId", "resId",
                        reader)
                1 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    // Bit n matches parameter position n. resId at position 0 never clears its
                    // bit, because it is required and checked through missingProperty.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    correct = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    // A JSON null for choice is rejected even though the key may be absent,
                    // because the property is a non-null primitive Boolean.
                    choice = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("choice",
                            "choice", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -31 is -1 with bits 1 to 4 cleared (2+4+8+16 = 30, and -1 & ~30 = -31). It means every
        // optional key was present, so no defaults are needed.
        if (mask0 == -31) {
            return Byte.Option(
                resId = resId ?: throw Util.missingProperty("resId", "resId", reader),
                text = text,
                imageUrl = imageUrl,
                correct = correct,
                choice = choice
            )
        }
        // This path runs when any optional key is missing. For example, if only resId and text are
        // present, mask0 = -1 & ~2 = -3, so bits 2, 3 and 4 ask the constructor for the defaults
        // of imageUrl, correct and choice. The reflective lookup runs on the first such call, and
        // its result is stored in the volatile field for later calls.
        val localConstructor: Constructor<Byte.Option> = this.constructorRef
            ?: Byte.Option::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing Int is the default mask, and the final null fills the
        // DEFAULT_CONSTRUCTOR_MARKER slot. The argument order must match the parameter types
        // listed in the lookup above.
        return localConstructor.newInstance(
            resId ?: throw Util.missingProperty("resId", "resId", reader),
            text,
            imageUrl,
            correct,
            choice,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Byte.Option?) {
        if (value_ == null) {
            // This adapter rejects a null root value; wrapping it with nullSafe() makes it write
            // JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resId")
        stringAdapter.toJson(writer, value_.resId)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("correct")
        nullableBooleanAdapter.toJson(writer, value_.correct)
        writer.name("choice")
        booleanAdapter.toJson(writer, value_.choice)
        writer.endObject()
    }
}
