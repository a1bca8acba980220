/*
 * Parses the referral detail reply at its top level. statusCode and message are read as strings,
 * and the "data" object goes to the adapter Moshi has for ReferralDetailData, which in turn parses
 * the nested referral, lists and exchange. A required key missing at any level makes the whole
 * parse throw. Writing mirrors reading, using a fixed key order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReferralDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralDetailResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "statusCode",
            "message",
            "data"
        )

    /**
     * Shared by statusCode and message. Moshi uses the field name passed here when it reports a
     * failed lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "statusCode"
        )

    private val dataAdapter: JsonAdapter<ReferralDetailData> =
        moshi.adapter<ReferralDetailData>(
            ReferralDetailData::class.java,
            emptySet(),
            "data"
        )

    override fun fromJson(reader: JsonReader): ReferralDetailResponse {
        var statusCode: String? = null
        var message: String? = null
        var data: ReferralDetailData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys can arrive in any order, and each is matched by its index in options: 0 is
            // statusCode, 1 is message and 2 is data.
            when (reader.selectName(options)) {
                0 -> statusCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
                1 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> data = dataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"statusCode":"200","message":"ok"} without data reaches here with data
        // null and throws, so callers never receive a response lacking its payload.
        return ReferralDetailResponse(
            statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode",
                reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReferralDetailResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        // Output order is always statusCode, message, data.
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 44 is 21 for "GeneratedJsonAdapter(", plus 22 for "ReferralDetailResponse", plus 1 for ")".
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ReferralDetailResponse").append(')')
    }
}
