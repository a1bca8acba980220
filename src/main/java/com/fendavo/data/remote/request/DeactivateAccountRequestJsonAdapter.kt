/*
 * Converts a DeactivateAccountRequest to and from a JSON object with three required keys. reason
 * and phone are strings; otp is an integer. Reason and phone share one string adapter, while otp
 * uses an adapter obtained from Moshi for the primitive int type. fromJson collects each key into
 * a nullable local in any order and builds the request only after the object closes.
 * writeDeactivateAccountRequest writes reason, otp and phone in that fixed order.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [DeactivateAccountRequest].
 */
@StabilityInferred(parameters = 0)
public class DeactivateAccountRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeactivateAccountRequest>() {
    /** JSON names selected while reading. */
    private val options: JsonReader.Options =
        JsonReader.Options.of("reason", "otp", "phone")

    /** Adapts [com.fendavo.data.remote.request.DeactivateAccountRequest.reason]. */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "reason")

    /** Adapts [com.fendavo.data.remote.request.DeactivateAccountRequest.otp]. */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "otp")

    /** Deserializes data from the source JSON. */
    @Suppress("UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): DeactivateAccountRequest {
        reader.beginObject()
        var reason: String? = null
        // otp is held as a boxed Int? so that a key never seen can be told apart from a value that
        // was read as 0.
        var otp: Int? = null
        var phone: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "reason",
                    "reason",
                    reader,
                )
                // As with the strings, a null result for otp throws at once. Only an absent otp
                // reaches the missing-property check below.
                1 -> otp = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "otp",
                    "otp",
                    reader,
                )
                2 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "phone",
                    "phone",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the unknown key's entire value, including nested objects
                    // or arrays, keeping the reader aligned for the next hasNext.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fields are checked in the order reason, otp, phone. An input lacking both otp and
        // phone therefore reports otp.
        return DeactivateAccountRequest(
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
            otp = otp ?: throw Util.missingProperty("otp", "otp", reader),
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
        )
    }

    /** Results in the serialized form of the given Kotlin object. */
    public override fun toJson(writer: JsonWriter, value: DeactivateAccountRequest?) { writeDeactivateAccountRequest(writer, value) }

    /** Writes data to the JSON [writer]. */
    public fun writeDeactivateAccountRequest(writer: JsonWriter, request: DeactivateAccountRequest?) {
        // Writing a null request throws instead of emitting JSON null. The nullSafe wrapper
        // handles nullable values.
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        stringAdapter.toJson(writer, request.reason)
        writer.name("otp")
        // otp goes through the int adapter, so it is written as a JSON number, for example 4821
        // rather than "4821".
        intAdapter.toJson(writer, request.otp)
        writer.name("phone")
        stringAdapter.toJson(writer, request.phone)
        writer.endObject()
    }

    /**
     * 46 is 21 characters for the prefix, plus 24 for the class name, plus 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DeactivateAccountRequest").append(')')
    }
}
