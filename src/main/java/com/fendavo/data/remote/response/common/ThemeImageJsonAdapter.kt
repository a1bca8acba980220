/*
 * Reads and writes ThemeImage as a JSON object with the string fields component and res. It makes
 * a single pass: match each name, keep the value in a local, then check both after endObject. Key
 * order in the input does not matter, but the output always lists component before res.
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
class ThemeImageJsonAdapter(moshi: Moshi) : JsonAdapter<ThemeImage>() {
    private val options: Options = Options.of(
        "component",
        "res",
    )

    /**
     * Moshi's String adapter returns null for a JSON null, and the ?: throw unexpectedNull
     * branches below turn that into an error naming the field.
     */
    private val string_Adapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "component",
    )

    override fun fromJson(reader: JsonReader): ThemeImage {
        var component: String? = null
        var res: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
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
        return ThemeImage(
            component = component ?: throw missingProperty("component",
                "component",
                reader),
            res = res ?: throw missingProperty("res", "res", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ThemeImage?) {
        // Writing null throws here; a caller that needs a JSON null must wrap this adapter with
        // nullSafe().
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
     * 32 matches the finished length: 21 prefix characters, 10 for ThemeImage and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ThemeImage").append(')')
    }
}
