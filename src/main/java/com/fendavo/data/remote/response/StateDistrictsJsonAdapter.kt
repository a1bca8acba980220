/*
 * Reads and writes StateDistricts as a JSON object holding a single districts array. The array
 * itself is handled by a Moshi adapter for List<Region>. fromJson skips any other keys and throws
 * if districts is absent or null. toJson writes only that key and refuses a null value.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.model.Region
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StateDistrictsJsonAdapter(moshi: Moshi) : JsonAdapter<StateDistricts>() {
    private val options: JsonReader.Options = JsonReader.Options.of("districts")

    /**
     * The parameterized type keeps Region as the element type, which a plain List class would
     * lose.
     */
    private val districtsAdapter: JsonAdapter<List<Region>> = moshi.adapter<List<Region>>(Types.newParameterizedType(List::class.java, Region::class.java),
            emptySet(), "districts")

    override fun fromJson(reader: JsonReader): StateDistricts {
        reader.beginObject()
        var districts: List<Region>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list; only a JSON null throws
                // here.
                0 -> districts = districtsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("districts", "districts", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StateDistricts(
                districts = districts ?: throw Util.missingProperty("districts", "districts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StateDistricts?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("districts")
        districtsAdapter.toJson(writer, value.districts)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 36 is 21 + 14 + 1 characters.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("StateDistricts").append(')')
        }
    }
}
