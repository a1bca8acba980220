/*
 * Converts Option to and from JSON, including the one field that has a Kotlin default. fromJson
 * records in a bit mask whether userSelected was read. It then either calls the primary
 * constructor directly or calls the Kotlin defaults constructor, which it finds by reflection once
 * and caches. text and imageUrl accept JSON null, while _id and correct are required. toJson names
 * all five keys in declaration order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Option>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "text", "imageUrl", "correct", "userSelected")
    /**
     * Labelled "id" for error messages, although the JSON key is "_id".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "correct")
    @Volatile
    private var cachedConstructor: Constructor<Option>? = null

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Option").append(')')
    }

    override fun fromJson(reader: JsonReader): Option {
        // Starts at the constructor default, so it holds a correct value even on the defaults
        // path, where the mask tells the constructor to ignore it.
        var userSelected = false
        reader.beginObject()
        // Bit 4 is cleared once "userSelected" has been read; a set bit means its default is used
        var mask = -1
        var correct: Boolean? = null
        var id: String? = null
        var text: String? = null
        var imageUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
                2 -> imageUrl = nullableStringAdapter.fromJson(reader)
                3 -> correct = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("correct", "correct", reader)
                4 -> {
                    userSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userSelected", "userSelected", reader)
                    mask = mask and 0x10.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -17 is -1 with bit 4 (0x10) cleared. For example, JSON with "userSelected": true reaches
        // this direct call, while JSON without that key keeps mask at -1 and goes to the else
        // branch.
        if (mask == -17) {
            return Option(id ?: throw Util.missingProperty("id", "_id", reader),
                text,
                imageUrl,
                correct ?: throw Util.missingProperty("correct", "correct", reader),
                userSelected
            )
        } else {
            // The synthetic defaults constructor fills in the fields whose mask bit is still set
            val constructor: Constructor<Option> = this.cachedConstructor
                ?: (Option::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it })

            // The trailing arguments are the mask and null for the DefaultConstructorMarker. Bits
            // 0 to 3 are also set, but they are ignored because id, text, imageUrl and correct
            // have no defaults.
            return constructor.newInstance(
                id ?: throw Util.missingProperty("id", "_id", reader),
                text,
                imageUrl,
                correct ?: throw Util.missingProperty("correct", "correct", reader),
                userSelected,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Option?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("correct")
        booleanAdapter.toJson(writer, value.correct)
        writer.name("userSelected")
        // Writes the current value, so a selection set on the object after decoding is carried
        // into the output.
        booleanAdapter.toJson(writer, value.userSelected)
        writer.endObject()
    }
}
