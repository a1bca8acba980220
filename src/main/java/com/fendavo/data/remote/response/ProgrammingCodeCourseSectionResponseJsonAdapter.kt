/*
 * Reads and writes ProgrammingCodeCourseSectionResponse with Moshi. One String adapter serves both
 * statusCode and message, and a List<Course> adapter handles data. fromJson collects the keys in
 * any order into nullable locals and skips unknown keys. Once the object closes, it requires all
 * three. toJson writes them back in a fixed order.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
@StabilityInferred(parameters = 0)
class ProgrammingCodeCourseSectionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProgrammingCodeCourseSectionResponse>() {
    /**
     * Index 0, 1 or 2 from selectName picks the matching branch below, so this order has to stay
     * in step with the when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "statusCode")
    /**
     * The parameterized List<Course> type lets Moshi resolve an element adapter for Course rather
     * than treating the items as untyped maps.
     */
    private val listAdapter: JsonAdapter<List<Course>> = moshi.adapter(Types.newParameterizedType(List::class.java, Course::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): ProgrammingCodeCourseSectionResponse {
        // Each local stays null until its key is read; if a key repeats, the last value wins.
        var statusCode: String? = null
        var message: String? = null
        var data: List<Course>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                // The first argument is the Kotlin property name used in the error message, and
                // the second is the JSON key.
                2 -> data = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here with missingProperty. This is a different error
        // from unexpectedNull, which is thrown for a key that was present with a null value.
        return ProgrammingCodeCourseSectionResponse(
            statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    /**
     * Only non-null values are accepted.
     */
    override fun toJson(writer: JsonWriter, value: ProgrammingCodeCourseSectionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("statusCode")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        listAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 21 for the prefix, 36 for the type name and 1 for the parenthesis make 58, the initial
     * capacity.
     */
    override fun toString(): String = StringBuilder(58).append("GeneratedJsonAdapter(").append("ProgrammingCodeCourseSectionResponse").append(')').toString()
}
