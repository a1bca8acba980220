/*
 * Converts Choice to and from JSON objects with the keys position, text, imageUrl, correct and
 * choice. fromJson reads the keys in any order into locals and uses a bit mask to track whether
 * the defaulted userChoice was present. It then builds the Choice either through the primary
 * constructor or through Kotlin's synthetic defaults constructor, which is found by reflection and
 * cached. toJson delegates to writeChoice, which writes all five keys in a fixed order; color and
 * isSingleCorrect never appear in the JSON.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class ChoiceJsonAdapter(moshi: Moshi) : JsonAdapter<Choice>() {
    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so
     * this order must match the when cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("position", "text",
            "imageUrl", "correct", "choice")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "position")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "text")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "correct")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "userChoice")

    /**
     * Looked up on the first read that lacks the choice key and reused afterwards. It is volatile
     * so that other threads see the stored reference.
     */
    @Volatile
    private var cachedConstructor: Constructor<Choice>? = null

    override fun toJson(writer: JsonWriter, value: Choice?) {
        writeChoice(writer, value)
    }

    override fun fromJson(reader: JsonReader): Choice {
        var position: Long? = null
        var text: String? = null
        var imageUrl: String? = null
        var correct: Boolean? = null
        var userChoice = false
        // Bit i set means constructor parameter i should take its default. Starting at -1 marks
        // every parameter, and only bit 4 (userChoice) is ever cleared.
        var localMask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for position fails at once, while a missing key fails only after
                    // the whole object is read.
                    position = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                }
                1 -> {
                    text = stringAdapter.fromJson(reader)
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                }
                3 -> {
                    correct = nullableBooleanAdapter.fromJson(reader)
                }
                4 -> {
                    userChoice = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userChoice", "choice", reader)
                    // -1 with 0x10 cleared gives 0xFFFFFFEF, which is -17.
                    localMask = localMask and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -17 means choice was present, so every value without a default is known and the plain
        // constructor can be used.
        if (localMask == -17) {
            return Choice(position = position ?: throw Util.missingProperty("position", "position", reader),
                    text = text,
                    imageUrl = imageUrl,
                    correct = correct,
                    userChoice = userChoice,
                    color = null,
                    isSingleCorrect = false)
        }

        val localConstructor: Constructor<Choice> = cachedConstructor
                ?: Choice::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                        String::class.java, String::class.java, Boolean::class.javaObjectType,
                        Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    cachedConstructor = it
                }

        // The trailing mask and null marker fill the synthetic constructor's extra parameters.
        // With mask -1, userChoice, color and isSingleCorrect take their declared defaults: false,
        // null and false.
        return localConstructor.newInstance(position ?: throw Util.missingProperty("position", "position", reader),
                text, imageUrl, correct, userChoice,
                null, false, localMask,
                null)
    }

    fun writeChoice(writer: JsonWriter, choice: Choice?) {
        if (choice == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        longAdapter.toJson(writer, choice.position)
        writer.name("text")
        stringAdapter.toJson(writer, choice.text)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, choice.imageUrl)
        writer.name("correct")
        nullableBooleanAdapter.toJson(writer, choice.correct)
        writer.name("choice")
        booleanAdapter.toJson(writer, choice.userChoice)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Choice" + ")"
    }
}
