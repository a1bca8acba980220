/*
 * Reads and writes CompetitionDetailResponse as a JSON object with the keys statusCode, message
 * and data. Both strings go through one shared String adapter, and the nested payload goes through
 * a CompetitionFullDetail adapter from the same Moshi instance. fromJson collects each key into a
 * nullable local and builds the response only after the object closes, while toJson writes the
 * three keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CompetitionDetailResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompetitionDetailResponse>() {
    /**
     * Key order fixes the indices selectName returns, so 0, 1 and 2 in fromJson must stay matched
     * to statusCode, message and data.
     */
    private val options: Options = Options.of("statusCode", "message", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "statusCode")

    private val competitionFullDetailAdapter: JsonAdapter<CompetitionFullDetail> =
        moshi.adapter<CompetitionFullDetail>(CompetitionFullDetail::class.java, emptySet(), "data")

    public override fun fromJson(reader: JsonReader): CompetitionDetailResponse {
        var statusCode: String? = null
        var message: String? = null
        var data_: CompetitionFullDetail? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null on any known key throws at once instead of leaving the
                // local unset.
                0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
                        "statusCode", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                2 -> data_ = competitionFullDetailAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped with their values, so extra fields in the input do
                    // not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key repeated in the input keeps its last value, and a key never seen throws here as
        // missing.
        return CompetitionDetailResponse(
            statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CompetitionDetailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        stringAdapter.toJson(writer, value_.statusCode)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("data")
        competitionFullDetailAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("CompetitionDetailResponse").append(')')
        }
}
