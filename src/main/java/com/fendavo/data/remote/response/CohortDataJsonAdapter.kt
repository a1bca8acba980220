/*
 * Converts CohortData to and from JSON with Moshi, reading the keys filters, _id and name and
 * writing them in that order. fromJson matches each key by its index in options, fills nullable
 * locals, skips unknown keys, and builds the object only after the closing brace. toJson passes to
 * writeCohortData, which reuses the same filters and string adapters.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CohortDataJsonAdapter(moshi: Moshi) : JsonAdapter<CohortData>() {

    /**
     * Index order here (0 filters, 1 _id, 2 name) must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filters", "_id", "name")

    private val filtersAdapter: JsonAdapter<Filters> = moshi.adapter(Filters::class.java, setOf(), "filters")
    /**
     * One string adapter serves both _id and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "id")


    override fun fromJson(reader: JsonReader): CohortData {
        reader.beginObject()
        var filters: Filters? = null
        var id: String? = null
        var name: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with JSON null throws at once; absent keys are caught after the
                // loop.
                0 -> filters = filtersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filters", "filters", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any key absent from the object throws missingProperty, so all three are required; a
        // repeated key keeps its last value.
        return CohortData(
            filters = filters ?: throw Util.missingProperty("filters", "filters", reader),
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CohortData?) {
        writeCohortData(writer, value)
    }

    fun writeCohortData(data: JsonWriter, value: CohortData?) {
        if (value == null) {
            // Null is rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        data.beginObject()
        data.name("filters")
        filtersAdapter.toJson(data, value.filters)

        data.name("_id")
        stringAdapter.toJson(data, value.id)

        data.name("name")
        stringAdapter.toJson(data, value.name)

        data.endObject()    }

    override fun toString(): String = buildString(32) {
       append("GeneratedJsonAdapter(").append("CohortData").append(')')
    }
}
