/*
 * Converts GooglePlaySubscriptionInitiateOrderRequest to and from a JSON object with the keys
 * productId, subscriptionId and amount. fromJson reads the keys in any order into nullable locals
 * and skips unknown keys. It builds the object only after the closing brace, so a missing key or
 * an explicit JSON null throws instead of producing a partial object. toJson hands off to
 * writeRequest, which writes the three keys in a fixed order. Both use the String and Double
 * adapters that are resolved once from the Moshi instance at construction.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class GooglePlaySubscriptionInitiateOrderRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GooglePlaySubscriptionInitiateOrderRequest>() {
        
    /**
     * selectName returns a key's position in this list, 0 to 2, or -1 for any other name, and that
     * result drives the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId", "subscriptionId", "amount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "productId")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java, emptySet(),
        "amount")

    override fun fromJson(reader: JsonReader): GooglePlaySubscriptionInitiateOrderRequest {
        var productId: String? = null
        var subscriptionId: String? = null
        var amount: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier local, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> productId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId",
                        reader)
                1 -> subscriptionId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionId",
                        "subscriptionId", reader)
                2 -> amount =
                    doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
                        reader)
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GooglePlaySubscriptionInitiateOrderRequest(
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId",
                "subscriptionId", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GooglePlaySubscriptionInitiateOrderRequest?) {
        writeRequest(writer, value)

    }

    fun writeRequest(writer: JsonWriter, value: GooglePlaySubscriptionInitiateOrderRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value.subscriptionId)
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    /**
     * 64 is the exact result length: 21 characters of prefix, 42 of class name and the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(64) {
            append("GeneratedJsonAdapter(")
            .append("GooglePlaySubscriptionInitiateOrderRequest")
            .append(')')
        }
}
