/*
 * Converts VelmeVoNativeAction to and from a JSON object with five keys. One string adapter serves
 * all four string properties. fromJson clears one mask bit per key it reads. When all five keys
 * appear, it calls the primary constructor. Otherwise it reflectively calls the cached Kotlin
 * defaults constructor, so missing keys become type UNKNOWN or null strings. toJson writes all
 * five keys in a fixed order.
 */
package com.fendavo.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes VelmeVoNativeAction. Unknown keys are skipped, and a repeated key keeps its
 * last value.
 */
class VelmeVoNativeActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VelmeVoNativeAction>() {

    /**
     * Looked up on the first parse that lacks some key. It is volatile so that other threads reuse
     * it.
     */
    @Volatile
    private var constructorRef: Constructor<VelmeVoNativeAction>? = null

    /**
     * The selectName indexes 0 to 4 follow this order: type, lessonId, data, addon, extra.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "lessonId", "data", "addon", "extra")

    private val typeAdapter: JsonAdapter<VelmeVoNativeAction.Type> =
        moshi.adapter<VelmeVoNativeAction.Type>(
            VelmeVoNativeAction.Type::class.java, emptySet(), "type")

    /**
     * Although requested under "lessonId", this one adapter also reads and writes data, addon and
     * extra.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "lessonId")

    override fun fromJson(reader: JsonReader): VelmeVoNativeAction {
        var type: VelmeVoNativeAction.Type? = null
        var lessonId: String? = null
        var data: String? = null
        var addon: String? = null
        var extra: String? = null

        reader.beginObject()
        // Bits 0 to 4 track type, lessonId, data, addon and extra in that order. A bit still set
        // when parsing ends tells the defaults constructor to use that property's default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null type throws rather than becoming UNKNOWN. Only an absent key
                    // yields the default.
                    type = typeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    lessonId = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    data = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    addon = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    extra = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value 0xffffffe0 means the low five bits are cleared. Example:
        // {"type":"HINT","data":"x"} gives -1 & ~1 & ~4 = 0xfffffffa, so the reflective branch
        // runs and lessonId, addon and extra default to null.
        return if (mask == 0xffffffe0.toInt()) {
            VelmeVoNativeAction(
                type = type!!,
                lessonId = lessonId,
                data = data,
                addon = addon,
                extra = extra
            )
        } else {
            // The parameter types must match the five properties in declaration order, followed by
            // the int mask and the marker.
            val localConstructor: Constructor<VelmeVoNativeAction> = this.constructorRef ?:
                    VelmeVoNativeAction::class.java.getDeclaredConstructor(VelmeVoNativeAction.Type::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A type still null here is passed with bit 0 set, so the constructor applies UNKNOWN
            // instead of keeping null.
            localConstructor.newInstance(
                type,
                lessonId,
                data,
                addon,
                extra,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: VelmeVoNativeAction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in a fixed order, whatever keys the object was read from.
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("lessonId")
        stringAdapter.toJson(writer, value.lessonId)
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.name("addon")
        stringAdapter.toJson(writer, value.addon)
        writer.name("extra")
        stringAdapter.toJson(writer, value.extra)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("VelmeVoNativeAction").append(')')
    }
}
