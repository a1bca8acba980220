/*
 * Converts ResendOtpRequest to and from JSON, with one shared String adapter for both fields.
 * fromJson accepts the names in any order, skips other names and requires both fields; toJson
 * writes mobile, then organizationId.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResendOtpRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResendOtpRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("mobile", "organizationId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "mobile")

    override fun fromJson(reader: JsonReader): ResendOtpRequest {
        var mobile: String? = null
        var organizationId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null throws unexpectedNull immediately. The check for an absent
            // field waits until the object ends, since either field may arrive last.
            when (reader.selectName(options)) {
                0 -> mobile = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                1 -> organizationId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("organizationId", "organizationId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For input {"mobile":"x"}, this throws missingProperty for organizationId after the whole
        // object has been read.
        return ResendOtpRequest(
            mobile = mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
            organizationId = organizationId ?: throw Util.missingProperty("organizationId", "organizationId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ResendOtpRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Key order in the output is fixed by these calls, not by the order of the input.
        writer.beginObject()
        writer.name("mobile")
        stringAdapter.toJson(writer, value.mobile)
        writer.name("organizationId")
        stringAdapter.toJson(writer, value.organizationId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResendOtpRequest)"
}
