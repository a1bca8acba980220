/*
 * Converts a MarketplaceOrderStatus to and from a JSON object with one required "suggested" key.
 * The nested value is passed to the SuggestedProductOrderStatus adapter obtained from Moshi in the
 * constructor.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarketplaceOrderStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MarketplaceOrderStatus>() {
    /**
     * selectName matches keys against this table, so 0 means "suggested" and -1 means any other
     * key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("suggested")

    private val suggestedAdapter: JsonAdapter<SuggestedProductOrderStatus> =
        moshi.adapter(SuggestedProductOrderStatus::class.java, emptySet(), "suggested")

    override fun toJson(
        writer: JsonWriter,
        value_: MarketplaceOrderStatus?,
    ) {
        // A null root cannot be written here, so callers must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("suggested")
        suggestedAdapter.toJson(writer, value_.suggested)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MarketplaceOrderStatus {
        // Stays null until the key is read. An explicit JSON null throws at once, while a missing
        // key throws missingProperty after the object closes. A repeated key overwrites the
        // earlier value.
        var suggested: SuggestedProductOrderStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    suggested =
                        suggestedAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("suggested", "suggested", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MarketplaceOrderStatus(
            suggested =
                suggested ?: throw Util.missingProperty("suggested", "suggested", reader),
        )
    }

    /**
     * The capacity of 44 equals the result length: 21 for the prefix, 22 for the type name and 1
     * for the parenthesis.
     */
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("MarketplaceOrderStatus").append(')')
        }
}
