/*
 * Reads and writes a Country as a JSON object whose string fields "code" and "name" are both
 * required. Both fields share one string adapter, fetched from Moshi at construction. fromJson
 * collects values by key position, skips unknown keys and constructs Country only once the object
 * is closed. toJson emits code, then name.
 */
package com.fendavo.data.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class CountryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Country>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "name",
    )

    /**
     * The "code" argument only names the property for Moshi's error reporting. The same instance
     * also decodes "name".
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java,
            emptySet(),
            "code")

    /**
     * The capacity 29 equals the length of "GeneratedJsonAdapter(Country)": 21 + 7 + 1.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Country").append(')')
    }

    override fun fromJson(reader: JsonReader): Country {
        var code: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Throws on an explicit JSON null. An absent key instead surfaces as
                // missingProperty after endObject.
                0 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()
        return Country(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Country?) {
        // A null value is rejected here, so callers that must write null need a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
