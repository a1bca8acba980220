/*
 * Converts InitiateOrderData to and from JSON, mapping the Kotlin property id to the JSON key _id.
 * The nested product object is handled by the adapter Moshi supplies for InitiateOrderProduct.
 * fromJson collects each known key into a nullable local and skips unknown keys. After endObject
 * it throws for any required field that never appeared, which leaves the second key as the only
 * optional one. toJson writes all eight keys in the options order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InitiateOrderDataJsonAdapter(moshi: Moshi) : JsonAdapter<InitiateOrderData>() {
    /**
     * Indexes 0 to 7 follow this order, with _id first and product last, and the when branches in
     * fromJson are numbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "razorpayOrderId",
        "amount", "amountPaid", "amountDue", "currency", "userPhn", "product")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "razorpayOrderId")

    /**
     * Uses the primitive double type, so amounts go through the reader's double parsing. Moshi's
     * JsonReader also accepts a numeric string here, such as "12.5".
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
        emptySet(), "amount")

    private val productAdapter: JsonAdapter<InitiateOrderProduct> =
        moshi.adapter(InitiateOrderProduct::class.java, emptySet(), "product")


    override fun fromJson(reader: JsonReader): InitiateOrderData {
        reader.beginObject()
        var id: String? = null
        var razorpayOrderId: String? = null
        // Nullable locals let a missing key be told apart from a real value, including an amount
        // of 0.0.
        var amount: Double? = null
        var amountPaid: Double? = null
        var amountDue: Double? = null
        var currency: String? = null
        var userPhn: String? = null
        var product: InitiateOrderProduct? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both the property, id, and its JSON key, _id.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> razorpayOrderId = nullableStringAdapter.fromJson(reader)
                2 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                3 -> amountPaid = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountPaid", "amountPaid", reader)
                4 -> amountDue = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountDue", "amountDue", reader)
                5 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                6 -> userPhn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userPhn", "userPhn", reader)
                // productAdapter parses the whole nested object here, so its own required fields
                // fail before this object is finished.
                7 -> product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product", "product", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing required key throws. For example, if _id is absent, no InitiateOrderData is
        // built even when every amount was present.
        return InitiateOrderData(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            razorpayOrderId = razorpayOrderId,
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            amountPaid = amountPaid ?: throw Util.missingProperty("amountPaid",
                "amountPaid", reader),
            amountDue = amountDue ?: throw Util.missingProperty("amountDue", "amountDue",
                reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            userPhn = userPhn ?: throw Util.missingProperty("userPhn", "userPhn", reader),
            product = product ?: throw Util.missingProperty("product", "product", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InitiateOrderData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer,value.id)
        writer.name("razorpayOrderId")
        nullableStringAdapter.toJson(writer,value.razorpayOrderId)
        writer.name("amount")
        // Moshi's writer rejects NaN or infinite amounts unless it is lenient.
        doubleAdapter.toJson(writer,value.amount)
        writer.name("amountPaid")
        doubleAdapter.toJson(writer,value.amountPaid)
        writer.name("amountDue")
        doubleAdapter.toJson(writer,value.amountDue)
        writer.name("currency")
        stringAdapter.toJson(writer,value.currency)
        writer.name("userPhn")
        stringAdapter.toJson(writer,value.userPhn)
        writer.name("product")
        productAdapter.toJson(writer,value.product)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InitiateOrderData)"
}
