/*
 * Reads and writes the JSON object for AppStoreSectionsResponse using Moshi's streaming API, with
 * the keys statusCode, message and data. fromJson walks the object once and holds each known key
 * in a nullable local. It builds the response only after endObject, so a key that never appeared
 * is reported as missing. toJson writes the three keys back in a fixed order. The nested data
 * object is handled by the SectionsData adapter taken from the same Moshi instance.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppStoreSectionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppStoreSectionsResponse>() {
    /**
     * selectName below returns positions in this list: statusCode is 0, message is 1 and data is
     * 2. Reordering these names without changing the when branches would swap the fields.
     */
    private val options: Options = Options.of("statusCode", "message", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "statusCode")
    private val sectionsDataAdapter: JsonAdapter<SectionsData> = moshi.adapter(SectionsData::class.java, emptySet(),
        "data")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): AppStoreSectionsResponse {
        var statusCode: String? = null
        var message: String? = null
        var data: SectionsData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with the key's name, and a repeated key
                // overwrites the earlier value. A key that never appears is caught after the loop
                // by missingProperty.
                0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> data = sectionsDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppStoreSectionsResponse(
                statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppStoreSectionsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        stringAdapter.toJson(writer, value_.statusCode)

        writer.name("message")
        stringAdapter.toJson(writer, value_.message)

        writer.name("data")
        sectionsDataAdapter.toJson(writer, value_.data)

        writer.endObject()
    }

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("AppStoreSectionsResponse").append(')') }
}
