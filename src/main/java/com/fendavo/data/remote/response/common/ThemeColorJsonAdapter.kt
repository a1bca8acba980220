/*
 * Reads and writes ThemeColor as a JSON object holding two strings, component and res. fromJson
 * scans the object once and keeps each matched value in a nullable local. It builds ThemeColor
 * only after endObject, so a missing key is reported once the whole object has been consumed.
 * toJson always writes both keys, component first, through one shared String adapter.
 */
package com.fendavo.data.remote.response.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("unused")
class ThemeColorJsonAdapter(moshi: Moshi) : JsonAdapter<ThemeColor>() {
    /**
     * selectName returns these positions, 0 for component and 1 for res, or -1 for any other name.
     */
    private val options: Options = Options.of(
        "component",
        "res",
    )

    private val string_Adapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "component",
    )

    override fun fromJson(reader: JsonReader): ThemeColor {
        var component: String? = null
        var res: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected here, and a repeated key just overwrites the earlier
                // value.
                0 -> component = string_Adapter.fromJson(reader) ?: throw unexpectedNull(
                    "component",
                    "component",
                    reader,
                )
                1 -> res = string_Adapter.fromJson(reader) ?: throw unexpectedNull(
                    "res",
                    "res",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ThemeColor(
            component = component ?: throw missingProperty("component",
                "component",
                reader),
            res = res ?: throw missingProperty("res", "res", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ThemeColor?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("component")
        string_Adapter.toJson(writer, value.component)
        writer.name("res")
        string_Adapter.toJson(writer, value.res)
        writer.endObject()
    }

    /**
     * Capacity 32 fits the text exactly: a 21-character prefix, 10 characters for ThemeColor and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ThemeColor").append(')')
    }
}
