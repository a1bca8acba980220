/*
 * Converts a MyStarsResponse to and from a JSON object with the keys statusCode, message and data.
 * Reading fills three nullable locals in any key order and builds the object only once the object
 * has closed. A null value or a missing key therefore fails with a JsonDataException. Writing
 * emits the three keys in a fixed order through the same field adapters.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class MyStarsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MyStarsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "statusCode")

    private val starsDataAdapter: JsonAdapter<StarsData> = moshi.adapter(StarsData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): MyStarsResponse {
        var statusCode: String? = null
        var message: String? = null
        var data: StarsData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives each key's index in options, or -1 for an unknown key. For
            // {"message":"ok","x":1,"statusCode":"200","data":{}} the branches run 1, -1, 0, 2. A
            // repeated key overwrites its earlier value.
            when (reader.selectName(options)) {
                0 ->
                    statusCode =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
                1 ->
                    message =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                2 ->
                    data =
                        starsDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys are only detected here, after the whole object has been consumed; without
        // data, the call throws before MyStarsResponse is built.
        return MyStarsResponse(
            statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: MyStarsResponse?) {
        // Null input is rejected up front instead of being written as JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("statusCode")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        starsDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyStarsResponse)"
}
