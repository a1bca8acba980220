/*
 * Reads and writes GooglePlaySubscriptionPaymentOrderRequest as a JSON object in which the Kotlin
 * property id maps to the key _id. fromJson collects the three strings in any order and ignores
 * unknown keys. It builds the object only once the JSON object closes, and throws when a key is
 * absent or null. writeRequest, reached through toJson, emits the keys in a fixed order using one
 * String adapter for all three values.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class GooglePlaySubscriptionPaymentOrderRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GooglePlaySubscriptionPaymentOrderRequest>() {
    
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "googleOrderId", "purchaseToken")
    /**
     * One String adapter, resolved once here, serves all three properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id")

    override fun fromJson(reader: JsonReader): GooglePlaySubscriptionPaymentOrderRequest {
        var id: String? = null
        var googleOrderId: String? = null
        var purchaseToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error passes both the property name id and the JSON key _id, so a null here
                // reports both.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> googleOrderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("googleOrderId", "googleOrderId", reader)
                2 -> purchaseToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseToken", "purchaseToken", reader)
                -1 -> {
                    // An unmatched name is still pending after selectName, so the name is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GooglePlaySubscriptionPaymentOrderRequest(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            googleOrderId = googleOrderId ?: throw Util.missingProperty("googleOrderId", "googleOrderId", reader),
            purchaseToken = purchaseToken ?: throw Util.missingProperty("purchaseToken", "purchaseToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GooglePlaySubscriptionPaymentOrderRequest?) {
        writeRequest(writer, value)
    }

    fun writeRequest(writer: JsonWriter, value: GooglePlaySubscriptionPaymentOrderRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("googleOrderId")
        stringAdapter.toJson(writer, value.googleOrderId)
        writer.name("purchaseToken")
        stringAdapter.toJson(writer, value.purchaseToken)
        writer.endObject()
    }

    /**
     * 63 is the exact result length: 21 for the prefix, 41 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        buildString(63) {
            append("GeneratedJsonAdapter(")
            .append("GooglePlaySubscriptionPaymentOrderRequest")
            .append(')')
        }
}
