/*
 * Converts PlayerNativeAction to and from JSON with the keys type and data, using an enum adapter
 * for type and a String adapter for data. fromJson records in a bit mask which keys appeared. When
 * both appeared, it calls the primary constructor. Otherwise it reflects on the synthetic
 * default-argument constructor, so absent fields get type UNKNOWN or data null.
 */
package com.fendavo.data.model

import com.fendavo.data.model.PlayerNativeAction.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlayerNativeActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayerNativeAction>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

    private val typeAdapter: JsonAdapter<Type> =
            moshi.adapter(Type::class.java, emptySet(), "type")

    private val dataAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<PlayerNativeAction>? = null

    override fun toString(): String =
            buildString(40) { append("GeneratedJsonAdapter(").append("PlayerNativeAction").append(')') }

    override fun toJson(writer: JsonWriter, value_: PlayerNativeAction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PlayerNativeAction {
        var type: Type? = null
        var data: String? = null
        // Each cleared bit marks a constructor parameter that was read from the JSON
        var i_mask: Int = 0.inv()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // type is non-null in the model, so a JSON null throws, while an absent key is
                    // allowed and defaulted later.
                    type = typeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                    i_mask = i_mask and 1.inv()
                }
                1 -> {
                    // data is nullable, so a JSON null is accepted and still clears its bit.
                    data = dataAdapter.fromJson(reader)
                    i_mask = i_mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, meaning both keys were read. For example,
        // {"type":"PLAY"} leaves the mask at -2, so the else branch runs and data falls back to
        // null.
        return if (i_mask == -4) {
            PlayerNativeAction(
                type = type as Type,
                data = data
            )
        } else {
            // Missing parameters are filled in by the synthetic constructor with default values
            val localConstructor: Constructor<PlayerNativeAction>? =
                constructorRef ?:
                    PlayerNativeAction::class.java.getDeclaredConstructor(Type::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // Arguments follow the looked-up signature: the two fields, then the mask, then null
            // for the marker parameter.
            localConstructor!!.newInstance(
                type,
                data,
                i_mask,
                null
            )
        }
    }
}
