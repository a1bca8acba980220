/*
 * Reads and writes ThemeGradient as a JSON object with a string under component and an array of
 * strings under res. Names are matched through the options table, and each value goes to the
 * adapter for its type, String or List<String>. ThemeGradient is built only after the object is
 * closed. toJson emits component and then res through the same two adapters.
 */
package com.fendavo.data.remote.response.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("unused")
class ThemeGradientJsonAdapter(moshi: Moshi) : JsonAdapter<ThemeGradient>() {
    private val options: Options = Options.of(
        "component",
        "res",
    )

    private val string_Adapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "component",
    )

    /**
     * Types.newParameterizedType builds the List<String> type so Moshi supplies a collection
     * adapter; an empty array yields an empty list and passes the checks below.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "res",
    )

    override fun fromJson(reader: JsonReader): ThemeGradient {
        var component: String? = null
        var res: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> component = string_Adapter.fromJson(reader) ?: throw unexpectedNull(
                    "component",
                    "component",
                    reader,
                )
                1 -> res = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "res",
                    "res",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key, so
                    // extra fields are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required: an object without res, for example, throws missingProperty
        // even if component was read.
        return ThemeGradient(
            component = component ?: throw missingProperty("component",
                "component",
                reader),
            res = res ?: throw missingProperty("res", "res", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ThemeGradient?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("component")
        string_Adapter.toJson(writer, value.component)
        writer.name("res")
        listOfStringAdapter.toJson(writer, value.res)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ThemeGradient").append(')')
    }
}
