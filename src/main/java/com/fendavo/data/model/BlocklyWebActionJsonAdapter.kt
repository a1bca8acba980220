/*
 * Converts BlocklyWebAction to and from a JSON object with the keys "type", "material" and
 * "language", handing each value to an adapter taken from the given Moshi instance. fromJson
 * accepts the keys in any order and skips unknown ones. It clears one bit of an int mask for each
 * known key it reads. If all three keys were read, it calls the constructor directly. Otherwise it
 * reflectively calls the Kotlin constructor that takes that mask, so Kotlin supplies default
 * values for the unset fields. That constructor is looked up once and cached for later calls.
 */
package com.fendavo.data.model

import com.fendavo.data.remote.response.Material
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BlocklyWebActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlocklyWebAction>() {

    /**
     * Cached Kotlin defaults constructor. It is volatile so that a lookup made on one thread is
     * seen by the others. Two first calls racing may each look it up, but they store the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BlocklyWebAction>? = null

    /**
     * The order of these names sets the indexes that selectName returns: 0 for type, 1 for
     * material and 2 for language.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "material", "language")

    private val typeAdapter: JsonAdapter<BlocklyWebAction.Type> =
        moshi.adapter<BlocklyWebAction.Type>(BlocklyWebAction.Type::class.java, emptySet(),
            "type")

    private val materialAdapter: JsonAdapter<Material?> =
        moshi.adapter<Material?>(Material::class.java, emptySet(), "material")

    private val languageAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "language")

    override fun fromJson(reader: JsonReader): BlocklyWebAction {
        var type: BlocklyWebAction.Type? = null
        var material: Material? = null
        var language: String? = null

        reader.beginObject()
        // All bits start set. Bit 0 stands for type, bit 1 for material and bit 2 for language,
        // and a cleared bit means the key was read. In the defaults constructor, a set bit means
        // that parameter takes its default value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for type throws here instead of falling back to a
                    // default.
                    type = typeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    material = materialAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    language = languageAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffff8 has the low three bits cleared, so all keys were read and type!!
        // holds. Example: {"type":…,"language":…} leaves mask 0xfffffffa with bit 1 still set, so
        // the reflective branch runs and material takes its default.
        return if (mask == 0xfffffff8.toInt()) {
            BlocklyWebAction(
                type = type!!,
                material = material,
                language = language
            )
        } else {
            // The parameters are the three properties, then the int mask, then the marker type
            // that marks this as the synthetic defaults constructor. null is passed for the
            // marker.
            val localConstructor = this.constructorRef ?:
                    BlocklyWebAction::class.java.getDeclaredConstructor(BlocklyWebAction.Type::class.java, Material::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            localConstructor.newInstance(
                type,
                material,
                language,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BlocklyWebAction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the keys in a fixed order, whatever order they had when read.
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("material")
        materialAdapter.toJson(writer, value.material)
        writer.name("language")
        languageAdapter.toJson(writer, value.language)
        writer.endObject()
    }

    /**
     * The capacity 38 equals the length of the text built here.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BlocklyWebAction").append(')')
    }
}
