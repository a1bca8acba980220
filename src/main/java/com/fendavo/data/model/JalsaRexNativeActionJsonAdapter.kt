/*
 * Converts JalsaRexNativeAction to and from JSON with the keys type, competitionId, data, addon
 * and extra. fromJson records which keys appeared in a bit mask. If all five appeared, it calls
 * the ordinary constructor. Otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection, so absent properties take their declared defaults. That constructor is looked up
 * once and cached in constructorRef. toJson writes all five keys in a fixed order.
 */
package com.fendavo.data.model

import androidx.compose.runtime.internal.StabilityInferred
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class JalsaRexNativeActionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JalsaRexNativeAction>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "competitionId",
        "data",
        "addon",
        "extra",
    )

    private val typeAdapter: JsonAdapter<JalsaRexNativeAction.Type> =
        moshi.adapter(JalsaRexNativeAction.Type::class.java,
            emptySet(),
            "type")

    /**
     * One nullable string adapter serves all four string keys, so a JSON null yields null here
     * rather than an error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(),
        "competitionId")

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("JalsaRexNativeAction").append(')')
    }

    override fun fromJson(reader: JsonReader): JalsaRexNativeAction {
        var type: JalsaRexNativeAction.Type? = null
        var competitionId: String? = null
        var data: String? = null
        var addon: String? = null
        var extra: String? = null
        // Starts with every bit set. Each key read clears its own bit, from type at bit 0 through
        // extra at bit 4. A bit still set later means "use the default".
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = typeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0x1.inv()
                }
                // The bit is cleared even when the value is null, so an explicit null overrides
                // any default, unlike an absent key.
                1 -> competitionId = stringAdapter.fromJson(reader)
                    .also { mask = mask and 0x2.inv() }
                2 -> data = stringAdapter.fromJson(reader)
                    .also { mask = mask and 0x4.inv() }
                3 -> addon = stringAdapter.fromJson(reader)
                    .also { mask = mask and 0x8.inv() }
                4 -> extra = stringAdapter.fromJson(reader)
                    .also { mask = mask and 0x10.inv() }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 4 from -1 leaves -32, so this branch runs only when every key was
        // present. For example, JSON with only "type" and "data" goes -1 → -2 → -6 and takes the
        // reflective path.
        return if (mask == -32) {
            // The cast holds because bit 0 is cleared only after a non-null type was read.
            JalsaRexNativeAction(
                type = type as JalsaRexNativeAction.Type,
                competitionId = competitionId,
                data = data,
                addon = addon,
                extra = extra
            )
        } else {
            // The extra Int and marker parameters belong to the defaults constructor. The mask
            // goes in the Int slot and null in the marker slot.
            val localConstructor: Constructor<JalsaRexNativeAction> =
                this.constructorRef
                    ?: JalsaRexNativeAction::class.java.getDeclaredConstructor(
                        JalsaRexNativeAction.Type::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                type,
                competitionId,
                data,
                addon,
                extra,
                mask, null)
        }
    }

    /**
     * Written lazily without locking. Concurrent first calls may each look the constructor up, and
     * they get equivalent results.
     */
    @Volatile
    private var constructorRef: Constructor<JalsaRexNativeAction>? = null
    override fun toJson(writer: JsonWriter, value: JalsaRexNativeAction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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
