/*
 * Converts CoreSkillsData to and from a JSON object whose "en" and "hi" string arrays are both
 * required. fromJson streams the object, matches each key against the options table and hands each
 * value to one shared list adapter. It builds the data class only after the object is closed and
 * both keys were seen. toJson writes both keys in a fixed order.
 */
package com.fendavo.data.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class CoreSkillsDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CoreSkillsData>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "en",
        "hi",
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java,
            String::class.java),
        emptySet(),
        "en")

    /**
     * The capacity 36 is the exact length of "GeneratedJsonAdapter(CoreSkillsData)": 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CoreSkillsData").append(')')
    }

    override fun fromJson(reader: JsonReader): CoreSkillsData {
        var en: List<String>? = null
        var hi: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key returns -1 and is skipped together with its value. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either key fails at once. A missing key fails only after the
                // whole object has been read.
                0 -> en = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("en", "en", reader)
                1 -> hi = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hi", "hi", reader)
            }
        }
        reader.endObject()
        return CoreSkillsData(
            en = en ?: throw Util.missingProperty("en", "en", reader),
            hi = hi ?: throw Util.missingProperty("hi", "hi", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CoreSkillsData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("en")
        listOfStringAdapter.toJson(writer, value.en)
        writer.name("hi")
        listOfStringAdapter.toJson(writer, value.hi)
        writer.endObject()
    }
}
