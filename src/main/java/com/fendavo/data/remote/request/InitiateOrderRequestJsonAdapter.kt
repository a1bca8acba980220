/*
 * Converts InitiateOrderRequest to and from a JSON object with eight keys. fromJson reads keys in
 * any order and skips unknown ones. Required values reject JSON null, the three nullable strings
 * accept it, and a bitmask records whether redeemCoins, the one parameter with a default, was
 * present. Once the object closes, a request that supplied redeemCoins goes through the primary
 * constructor. Otherwise it goes through Kotlin's default-argument constructor, which is found by
 * reflection and cached. toJson hands off to writeRequest, which writes the keys in declaration
 * order.
 */
package com.fendavo.data.remote.request

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class InitiateOrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<InitiateOrderRequest>() {
    /**
     * Key order matches the constructor parameter order, so index 6, redeemCoins, lines up with
     * bit 0x40 of the mask.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("productId", "amount", "discountedAmount", "currency", "address", "couponCode", "redeemCoins", "subscriptionId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "productId")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java, emptySet(),
        "amount")
    /**
     * Typed nullable so that a JSON null for address, couponCode or subscriptionId is stored as
     * Kotlin null instead of raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "address")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "redeemCoins")

    @Volatile
    private var constructor: Constructor<InitiateOrderRequest>? = null

    override fun fromJson(reader: JsonReader): InitiateOrderRequest {
        var productId: String? = null
        var amount: Double? = null
        var discountedAmount: Double? = null
        var currency: String? = null
        var address: String? = null
        var couponCode: String? = null
        // Matches the constructor default, so the variable holds a value whether or not the key
        // appears.
        var redeemCoins = false
        var subscriptionId: String? = null
        // All bits set means every parameter is marked as defaulted; only bit 6 is ever cleared,
        // because redeemCoins is the only defaulted parameter.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId",
                        reader)

                1 -> amount =
                    doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
                        reader)

                2 -> discountedAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "discountedAmount", "discountedAmount", reader)

                3 -> currency =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency",
                        reader)

                // There is no null check, so an explicit null and a missing key both leave address
                // null.
                4 -> address = nullableStringAdapter.fromJson(reader)
                5 -> couponCode = nullableStringAdapter.fromJson(reader)
                6 -> {
                    redeemCoins =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redeemCoins",
                            "redeemCoins", reader)
                    // Clears bit 6 to record that redeemCoins came from the JSON: -1, with all
                    // bits set, becomes 0xFFFFFFBF, which equals 0x40.inv().
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> subscriptionId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required-field checks run only after this, so a missing key is detected once the whole
        // object has been consumed.
        reader.endObject()

        // Every defaulted property was read, so the primary constructor can be used directly
        return if (mask0 == 0x40.inv()) {
            InitiateOrderRequest(
                productId = productId
                    ?: throw Util.missingProperty("productId", "productId", reader),
                amount = amount
                    ?: throw Util.missingProperty("amount", "amount", reader),
                discountedAmount = discountedAmount
                    ?: throw Util.missingProperty("discountedAmount", "discountedAmount", reader),
                currency = currency
                    ?: throw Util.missingProperty("currency", "currency", reader),
                address = address,
                couponCode = couponCode,
                redeemCoins = redeemCoins,
                subscriptionId = subscriptionId
            )
        } else {
            // The parameter list follows the default-argument constructor: the eight properties,
            // with Double and Boolean as primitives, then the Int mask and the marker type.
            val localConstructor: Constructor<InitiateOrderRequest> =
                this.constructor ?: InitiateOrderRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructor = it }
            // With bit 6 still set, the constructor ignores the passed false and applies the
            // default; the trailing null fills the marker slot.
            localConstructor.newInstance(
                productId ?: throw Util.missingProperty("productId", "productId", reader),
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                discountedAmount ?: throw Util.missingProperty("discountedAmount", "discountedAmount", reader),
                currency ?: throw Util.missingProperty("currency", "currency", reader),
                address,
                couponCode,
                redeemCoins,
                subscriptionId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InitiateOrderRequest?) {
        writeRequest(writer, value)

    }

    fun writeRequest(writer: JsonWriter, value: InitiateOrderRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("discountedAmount")
        doubleAdapter.toJson(writer, value.discountedAmount)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("address")
        // A null address goes to the writer as JSON null; whether the name stays in the output
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("couponCode")
        nullableStringAdapter.toJson(writer, value.couponCode)
        writer.name("redeemCoins")
        booleanAdapter.toJson(writer, value.redeemCoins)
        writer.name("subscriptionId")
        nullableStringAdapter.toJson(writer, value.subscriptionId)
        writer.endObject()
    }

    /**
     * 42 is the exact result length: 21 for the prefix, 20 for InitiateOrderRequest and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(")
            .append("InitiateOrderRequest")
            .append(')')
        }
}
