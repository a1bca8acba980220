/*
 * Reads and writes the {"statusCode", "message", "data"} envelope as CertificateResponse. The two
 * strings share one String adapter. The nested "data" object is passed to whichever adapter the
 * Moshi instance supplies for Certificate, so this class handles only the envelope keys. Keys
 * outside the options table are skipped whole, nested content included. All three properties must
 * be present and non-null in both directions.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class CertificateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CertificateResponse>() {
    /**
     * Branch indices in fromJson follow this order: 0 statusCode, 1 message, 2 data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")

    /**
     * statusCode is read as a String, and Moshi's string reading also accepts a JSON number in its
     * text form, so 200 becomes "200". On write it is emitted as the string "200".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "statusCode")

    private val certificateAdapter: JsonAdapter<Certificate> =
            moshi.adapter(Certificate::class.java, emptySet(), "data")

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("CertificateResponse").append(')') }

    override fun fromJson(reader: JsonReader): CertificateResponse {
        var statusCode: String? = null
        var message: String? = null
        var data: Certificate? = null
        reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "statusCode", "statusCode", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // skipValue consumes the entire value, so an unknown key holding an object
                        // or array is stepped over without being parsed.
                        reader.skipValue()
                    }
                    1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "message", "message", reader)
                    // "data_" is the property label used in the error message, while "data" is the
                    // JSON key.
                    2 -> data = certificateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "data_", "data", reader)
                }
            }
        reader.endObject()
        return CertificateResponse(
                statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode",
                        reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value: CertificateResponse?) {
        // Writing a null envelope is refused here rather than producing a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        certificateAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
