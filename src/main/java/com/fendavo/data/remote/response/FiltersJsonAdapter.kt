/*
 * Reads and writes Filters, whose only key, "options", holds a required list of strings. A list
 * adapter built for the parameterised type List<String> handles the array. fromJson keeps the list
 * in a nullable local until the object ends, then throws if it was never set.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FiltersJsonAdapter(moshi: Moshi) : JsonAdapter<Filters>() {
    private val options: JsonReader.Options = JsonReader.Options.of("options")

    /**
     * Types.newParameterizedType keeps the String element type, which List::class.java alone would
     * lose to erasure.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "options")

    override fun toString(): String = "GeneratedJsonAdapter(Filters)"

    override fun fromJson(reader: JsonReader): Filters {
        var options_: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "options" throws straight away; an empty array gives an empty
                // list and is accepted.
                0 -> options_ = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("options_", "options", reader)
                -1 -> {
                    // Unknown keys are skipped, name then value, so the reader stays in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the key, such as {}, arrives here with options_ still null and throws
        // missingProperty.
        return Filters(options = options_ ?: throw Util.missingProperty("options_", "options", reader))
    }

    override fun toJson(writer: JsonWriter, value: Filters?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("options")
        listOfStringAdapter.toJson(writer, value.options)
        writer.endObject()
    }
}
