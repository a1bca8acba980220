/*
 * Reads and writes ThemeColors as a JSON object holding two required strings, "component" and
 * "res", reusing one Moshi string adapter for both. fromJson scans keys in any order, skips
 * unknown ones, and throws JsonDataException if either key is absent or null. toJson always writes
 * component first, then res.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ThemeColorsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThemeColors>() {
    private val options: JsonReader.Options = JsonReader.Options.of("component", "res")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "component")

    public override fun fromJson(reader: JsonReader): ThemeColors {
        var component: String? = null
        var res: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName maps "component" to 0 and "res" to 1 by their position in options. A
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    component = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("component", "component", reader)
                }
                1 -> {
                    res = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("res", "res", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace before the checks leaves the reader past this object. A
        // surrounding List<ThemeColors> adapter depends on this to read the next element.
        reader.endObject()
        return ThemeColors(
            component = component ?: throw Util.missingProperty("component", "component",
                    reader),
            res = res ?: throw Util.missingProperty("res", "res", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ThemeColors?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("component")
        stringAdapter.toJson(writer, value_.component)
        writer.name("res")
        stringAdapter.toJson(writer, value_.res)
        writer.endObject()
    }

    /**
     * 33 is 21 for the prefix, plus 11 for "ThemeColors", plus 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("ThemeColors").append(')')
        }
}
