/*
 * Reads and writes BuyerInfo as a JSON object with email and phone, both required and non-null.
 * fromJson accepts the keys in any order and skips unknown ones. It builds the object after
 * endObject. toJson writes email and then phone through writeBuyerInfo.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
@Suppress("unused")
class BuyerInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BuyerInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "phone")
    /**
     * One String adapter is reused for both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): BuyerInfo {
        reader.beginObject()
        var email: String? = null
        var phone: String? = null
        while (reader.hasNext()) {
            // Index 0 is email and index 1 is phone; -1 means any other key, which is skipped with
            // its value.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws unexpectedNull at once.
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
                        reader)

                }

                1 -> {
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                        "phone", reader)

                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        reader.endObject()
        // For example, {"email":"x"} throws missingProperty for phone.
        return BuyerInfo(email ?: throw Util.missingProperty("email", "email", reader),
            phone ?: throw Util.missingProperty("phone", "phone", reader))
    }

    override fun toJson(writer: JsonWriter, value: BuyerInfo?) {
        writeBuyerInfo(writer, value)
    }

    /**
     * A null info throws; callers who need nulls must use nullSafe().
     */
    fun writeBuyerInfo(writer: JsonWriter, info: BuyerInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, info.email)
        writer.name("phone")
        stringAdapter.toJson(writer, info.phone)
        writer.endObject()
    }

    /**
     * 31 is the exact length: 21 for "GeneratedJsonAdapter(", 9 for "BuyerInfo" and 1 for ")".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("BuyerInfo")
        append(')')
    }
}
