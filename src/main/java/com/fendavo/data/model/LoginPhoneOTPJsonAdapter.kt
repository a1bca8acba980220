/*
 * Converts LoginPhoneOTP to and from a JSON object with the string keys "phone" and "otp". Reading
 * accepts the keys in any order and skips others. Only after the closing brace does it check that
 * both keys were present. Writing always emits phone, then otp, using the one string adapter for
 * both values.
 */
package com.fendavo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated Json Adapter
 * */
class LoginPhoneOTPJsonAdapter(moshi: Moshi) : JsonAdapter<LoginPhoneOTP>() {
    /**
     * The position gives the selectName index: phone is 0 and otp is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "phone",
        "otp"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "phone"
    )

    /**
     * @see [JsonAdapter.fromJson]
     * */
    override fun fromJson(reader: JsonReader): LoginPhoneOTP {
        // Example: {"otp":"1234","phone":"99"} sets otp first, then phone, and still builds the
        // object.
        var phone: String? = null
        var otp: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    phone = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phone", "phone", reader)
                }

                // A JSON null for otp fails here, even if phone was already read.
                1 -> {
                    otp = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("otp", "otp", reader)
                }
            }
        }
        reader.endObject()
        return LoginPhoneOTP(
            phone = phone
                ?: throw Util.missingProperty("phone", "phone", reader),
            otp = otp
                ?: throw Util.missingProperty("otp", "otp", reader)
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"LoginPhoneOTP"})"
    }

    override fun toJson(writer: JsonWriter, value_: LoginPhoneOTP?) {
        // Null input throws instead of writing JSON null; wrap the adapter with nullSafe to allow
        // it.
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("otp")
        stringAdapter.toJson(writer, value_.otp)
        writer.endObject()
    }
}
