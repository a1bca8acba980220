/*
 * Reads and writes the {"statusCode", "message", "data"} envelope as CertificateStatusResponse.
 * The two strings share one String adapter, and the nested status object is passed to the
 * Moshi-supplied CertificateStatus adapter, which applies its own rules. Unknown keys are skipped
 * whole. A missing or null required value throws once the object has been consumed, or at the
 * moment the null is read.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class CertificateStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CertificateStatusResponse>() {
    /**
     * Index order matters: 0 statusCode, 1 message, 2 data, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message",
            "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "statusCode")

    private val certificateStatusAdapter: JsonAdapter<CertificateStatus> =
            moshi.adapter(CertificateStatus::class.java, emptySet(), "data")

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("CertificateStatusResponse").append(')') }

    override fun fromJson(reader: JsonReader): CertificateStatusResponse {
        var statusCode: String? = null
        var message: String? = null
        var data: CertificateStatus? = null
        reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "statusCode", "statusCode", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // Skipping both the name and its value keeps the reader positioned at the
                        // next key.
                        reader.skipValue()
                    }
                    1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "message", "message", reader)
                    // Errors inside the nested status, such as a missing "_id", are raised by the
                    // nested adapter before this null check runs.
                    2 -> data = certificateStatusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
                }
            }
        reader.endObject()
        return CertificateStatusResponse(
                statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode",
                        reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value: CertificateStatusResponse?) {
        // Callers that hold a possibly-null response must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        certificateStatusAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
