/*
 * Reads and writes the outer response object with the keys statusCode, message and data. The
 * nested data object is handed to whatever adapter Moshi resolves for TelreniaActivityUpdateData.
 * fromJson collects each key into a nullable local and skips unknown keys. After the object
 * closes, it throws if any of the three keys was never seen. An explicit null for any of them
 * throws as soon as it is read. toJson writes the keys in the same fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TelreniaActivityUpdateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TelreniaActivityUpdateResponse>() {
    /**
     * selectName returns 0, 1 or 2 in this order, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "statusCode")

    /**
     * The nested object is parsed by whatever adapter Moshi supplies for
     * TelreniaActivityUpdateData. A failure inside "data" aborts the whole response.
     */
    private val dataAdapter: JsonAdapter<TelreniaActivityUpdateData> =
        moshi.adapter(TelreniaActivityUpdateData::class.java, emptySet(),"data")

    /**
     * Rejects a null top-level value; wrap the adapter with nullSafe to allow one.
     */
    override fun toJson(writer: JsonWriter, value: TelreniaActivityUpdateResponse?) {
        if(value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("statusCode")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TelreniaActivityUpdateResponse {
        var status: String? = null
        var message: String? = null
        var data: TelreniaActivityUpdateData? = null
        reader.beginObject()
        while (reader.hasNext()){
            when(reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
                        "statusCode", reader)

                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                    "message",reader)

                2 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                    "data",reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, or the next selectName would land on that
                    // value instead of a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked in statusCode, message, data order, so the first missing key is the
        // one reported.
        return TelreniaActivityUpdateResponse(
            status ?: throw Util.missingProperty("statusCode", "statusCode", reader),
            message ?: throw Util.missingProperty("message", "message", reader),
            data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * The capacity is only a sizing hint; the result is a fixed label used when the adapter is
     * printed.
     */
    override fun toString(): String {
        return StringBuilder(52)
            .append("GeneratedJsonAdapter(").append("TelreniaActivityUpdateResponse").append(')')
            .toString()
    }
}
