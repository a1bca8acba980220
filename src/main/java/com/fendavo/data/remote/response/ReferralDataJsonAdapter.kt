/*
 * Converts ReferralData to and from a JSON object with the keys message, coins and referralUrl.
 * fromJson reads the object in one pass, maps each key to an index through options, and keeps each
 * value in a nullable local. Only after the object closes does it build the instance, throwing if
 * any key was absent. toJson writes the three keys in a fixed order. The field adapters are
 * fetched once from the Moshi passed in and reused on every call.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReferralDataJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralData>() {

    /**
     * fromJson's when branches depend on this order: 0 is message, 1 is coins and 2 is
     * referralUrl. The list and the branches must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "message",
            "coins",
            "referralUrl"
        )

    /**
     * One String adapter serves both message and referralUrl. Moshi uses the field name passed
     * here when it reports a failed lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "message"
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "coins"
        )

    override fun fromJson(reader: JsonReader): ReferralData {
        var message: String? = null
        var coins: Long? = null
        var referralUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value replaces the earlier one. A key given as
                // explicit JSON null throws here, before the end-of-object checks.
                0 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                1 -> coins = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("coins", "coins", reader)
                2 -> referralUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("referralUrl", "referralUrl",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"message":"Hi","coins":5}, referralUrl is still null at this point, so
        // missingProperty throws for it.
        return ReferralData(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            coins = coins ?: throw Util.missingProperty("coins", "coins", reader),
            referralUrl = referralUrl ?: throw Util.missingProperty("referralUrl", "referralUrl",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReferralData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this order, whatever order they were read in.
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("coins")
        longAdapter.toJson(writer, value.coins)
        writer.name("referralUrl")
        stringAdapter.toJson(writer, value.referralUrl)
        writer.endObject()
    }

    /**
     * Capacity 34 is exact: 21 characters for "GeneratedJsonAdapter(", 12 for "ReferralData" and 1
     * for ")".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ReferralData").append(')')
    }
}
