/*
 * Converts JalsaRexBlocklyNativeAction to and from a JSON object with the keys type,
 * competitionId, data, addon and extra, using Moshi. fromJson streams the object's names and hands
 * each matched value to the Type adapter or the shared String adapter. It records which keys
 * appeared in a bit mask, then builds the result through the class's reflective defaults
 * constructor, so absent keys take their declared defaults. toJson writes the five fields back in
 * a fixed order. The cached constructor is the only state kept between calls.
 */
package com.fendavo.data.model

import com.fendavo.data.model.JalsaRexBlocklyNativeAction.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
    "UNCHECKED_CAST"
)
public class JalsaRexBlocklyNativeActionJsonAdapter(moshi: Moshi) :
    JsonAdapter<JalsaRexBlocklyNativeAction>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches below; unmatched names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "competitionId", "data",
        "addon", "extra")

    private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "type")

    /**
     * One nullable String adapter serves all four string fields, so a JSON null for any of them is
     * stored as null rather than rejected.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "competitionId")

    @Volatile
    private var constructorRef: Constructor<JalsaRexBlocklyNativeAction>? = null

    override fun toString(): String = buildString(60) {
            append("GeneratedJsonAdapter(").append("JalsaRexBlocklyNativeAction").append(')')
        }

    override fun fromJson(reader: JsonReader): JalsaRexBlocklyNativeAction {
        var type: Type? = null
        var competitionId: String? = null
        var data: String? = null
        var addon: String? = null
        var extra: String? = null

        // Each bit set in mask0 tells the defaults constructor to use the default for that
        // parameter, and clearing bit n marks parameter n as read from JSON. Starting from -1
        // means every field defaults unless seen. For an object with only type and data, -1 and
        // 0xfffffffe and 0xfffffffb gives 0xfffffffa (-6), so competitionId, addon and extra
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for type is rejected with a JsonDataException naming the field,
                    // while an absent type key leaves bit 0 set and falls back to the default.
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    competitionId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    data = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    addon = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    extra = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor (lazily cached)
        @Suppress("UNCHECKED_CAST")
        var localConstructor = constructorRef
        // The constructor lookup is done once and kept in constructorRef; if two threads race on
        // the first call, each finds an equivalent constructor and the last write wins.
        if (localConstructor == null) {
            localConstructor =
                JalsaRexBlocklyNativeAction::class.java.getDeclaredConstructor(Type::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // Arguments follow the declared parameter order, then the mask, then null for the
        // DefaultConstructorMarker slot.
        return localConstructor.newInstance(
            type,
            competitionId,
            data,
            addon,
            extra,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: JalsaRexBlocklyNativeAction?) {
        if (value == null) {
            // Every name is written even when its string is null; whether a null value appears in
            // the output depends on the writer's serializeNulls setting.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("competitionId")
        stringAdapter.toJson(writer, value.competitionId)
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.name("addon")
        stringAdapter.toJson(writer, value.addon)
        writer.name("extra")
        stringAdapter.toJson(writer, value.extra)
        writer.endObject()
    }
}
