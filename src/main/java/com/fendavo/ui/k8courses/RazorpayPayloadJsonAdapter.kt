/*
 * Converts RazorpayPayload to and from JSON without reflecting over its properties. toJson writes
 * all 23 properties in declaration order. fromJson reads keys in any order through a fixed name
 * table, fails at once on a null for a non-null property, and reports required keys that never
 * appeared only after the object ends. A bitmask records which optional keys were seen: when all
 * were, the primary constructor is called; otherwise the Kotlin synthetic defaults constructor is
 * looked up once, cached in constructorRef and given the mask, so absent keys take their declared
 * defaults.
 */
package com.fendavo.ui.k8courses

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to obtain the four value adapters at construction; apart from
 * the cached constructor, no other state is kept.
 */
class RazorpayPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<RazorpayPayload>() {
    /**
     * The index in this table is what selectName returns, and it equals the constructor parameter
     * index, so the branch for index n clears bit n of the mask. Adding or reordering a property
     * means changing this list, the when branches, the mask constant and the reflective parameter
     * list together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "orderId",
            "razorpayKey",
            "razorpayOrderId",
            "phoneNumber",
            "userName",
            "userEmail",
            "amount",
            "currency",
            "commodityName",
            "description",
            "image",
            "themeColor",
            "batchType",
            "batchId",
            "subTotal",
            "couponCode",
            "discount",
            "totalAmount",
            "userId",
            "userStatus",
            "paidBatchType",
            "userClass",
            "batchClass",
        )

    /**
     * One non-null adapter serves every required string property; a JSON null read through it
     * comes back as null, which fromJson turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "orderId")
    /**
     * Shared by all nullable String properties; a JSON null passes through as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userName")
    /**
     * Double::class.java is the primitive double class here, used only for the required amount.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "amount")
    /**
     * javaObjectType gives the boxed Double, so subTotal, discount and totalAmount can hold null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "subTotal")

    /**
     * Starts null and is filled by the first fromJson call that needs defaults. Volatile makes the
     * stored reference visible across threads; two threads racing may each look it up and store
     * one, and the stored one is reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<RazorpayPayload>? = null

    /**
     * Writes a fixed-shape object with every key in declaration order, including the renamed
     * description and image keys; whether null-valued keys are emitted depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: RazorpayPayload?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        stringAdapter.toJson(writer, value.orderId)
        writer.name("razorpayKey")
        stringAdapter.toJson(writer, value.razorpayKey)
        writer.name("razorpayOrderId")
        stringAdapter.toJson(writer, value.razorpayOrderId)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("userName")
        nullableStringAdapter.toJson(writer, value.userName)
        writer.name("userEmail")
        nullableStringAdapter.toJson(writer, value.userEmail)
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("commodityName")
        stringAdapter.toJson(writer, value.commodityName)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.commodityDescription)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.commodityImageUrl)
        writer.name("themeColor")
        nullableStringAdapter.toJson(writer, value.themeColor)
        writer.name("batchType")
        nullableStringAdapter.toJson(writer, value.batchType)
        writer.name("batchId")
        nullableStringAdapter.toJson(writer, value.batchId)
        writer.name("subTotal")
        nullableDoubleAdapter.toJson(writer, value.subTotal)
        writer.name("couponCode")
        nullableStringAdapter.toJson(writer, value.couponCode)
        writer.name("discount")
        nullableDoubleAdapter.toJson(writer, value.discount)
        writer.name("totalAmount")
        nullableDoubleAdapter.toJson(writer, value.totalAmount)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("userStatus")
        nullableStringAdapter.toJson(writer, value.userStatus)
        writer.name("paidBatchType")
        nullableStringAdapter.toJson(writer, value.paidBatchType)
        writer.name("userClass")
        nullableStringAdapter.toJson(writer, value.userClass)
        writer.name("batchClass")
        nullableStringAdapter.toJson(writer, value.batchClass)
        writer.endObject()
    }

    /**
     * Required values are gathered into nullable locals and checked only after endObject, so a
     * missing required key is reported after the whole object is consumed, while a present but
     * null one fails on the spot.
     */
    override fun fromJson(reader: JsonReader): RazorpayPayload {
        reader.beginObject()
        var orderId: String? = null
        var razorpayKey: String? = null
        var razorpayOrderId: String? = null
        var phoneNumber: String? = null
        var userName: String? = null
        var userEmail: String? = null
        var amount: Double? = null
        var currency: String? = null
        var commodityName: String? = null
        var description: String? = null
        var image: String? = null
        var themeColor: String? = null
        var batchType: String? = null
        var batchId: String? = null
        var subTotal: Double? = null
        var couponCode: String? = null
        var discount: Double? = null
        var totalAmount: Double? = null
        var userId: String? = null
        var userStatus: String? = null
        var paidBatchType: String? = null
        var userClass: String? = null
        var batchClass: String? = null
        // -1 sets all 32 bits. Each optional key found clears its own bit, while the bits for the
        // seven required parameters (0-3 and 6-8) and the unused bits 23-31 stay set. Example: a
        // body with every key except couponCode leaves bit 15 set, giving 0xFF8001CF or 0x8000 =
        // 0xFF8081CF.
        var mask = -1
        while (reader.hasNext()) {
            // A repeated key is read again and the later value replaces the earlier one; clearing
            // a bit that is already clear changes nothing.
            when (reader.selectName(options)) {
                // Required keys throw unexpectedNull as soon as their value is JSON null, and they
                // touch no mask bit because required parameters have no default.
                0 ->
                    orderId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("orderId", "orderId", reader)
                1 ->
                    razorpayKey =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("razorpayKey", "razorpayKey", reader)
                2 ->
                    razorpayOrderId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("razorpayOrderId", "razorpayOrderId", reader)
                3 ->
                    phoneNumber =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                // An explicit JSON null for an optional key is stored and still clears the bit, so
                // the constructor gets null instead of the default; both are null here, so the
                // result is the same.
                4 -> {
                    userName = nullableStringAdapter.fromJson(reader)
                    // Bit 4 (0x10) matches userName's place as the fifth constructor parameter,
                    // and userEmail follows at bit 5.
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    userEmail = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                // A JSON null for amount throws here, and a missing amount key throws
                // missingProperty later, so amount can never end up defaulted.
                6 ->
                    amount =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("amount", "amount", reader)
                7 ->
                    currency =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("currency", "currency", reader)
                8 ->
                    commodityName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("commodityName", "commodityName", reader)
                9 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // Bits 6 to 8 are skipped because amount, currency and commodityName are
                    // required; description is parameter 9, so its bit is 0x200.
                    mask = mask and 0x00000200.inv()
                }
                10 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000400.inv()
                }
                11 -> {
                    themeColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000800.inv()
                }
                12 -> {
                    batchType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00001000.inv()
                }
                13 -> {
                    batchId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00002000.inv()
                }
                14 -> {
                    subTotal = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x00004000.inv()
                }
                15 -> {
                    couponCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00008000.inv()
                }
                16 -> {
                    discount = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x00010000.inv()
                }
                17 -> {
                    totalAmount = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x00020000.inv()
                }
                18 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00040000.inv()
                }
                19 -> {
                    userStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00080000.inv()
                }
                20 -> {
                    paidBatchType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00100000.inv()
                }
                21 -> {
                    userClass = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00200000.inv()
                }
                22 -> {
                    batchClass = nullableStringAdapter.fromJson(reader)
                    // batchClass is parameter 22, the highest optional bit; bits above it are
                    // never cleared.
                    mask = mask and 0x00400000.inv()
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped before moving to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader after this object for whatever reads
        // next.
        reader.endObject()
        // All optional fields were present, so the primary constructor can be used directly.
        if (mask == 0xFF8001CF.toInt()) {
            // Every local is passed straight in by name; the elvis checks raise missingProperty
            // for a required key that never appeared.
            return RazorpayPayload(
                orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
                razorpayKey = razorpayKey ?: throw Util.missingProperty("razorpayKey", "razorpayKey", reader),
                razorpayOrderId = razorpayOrderId ?: throw Util.missingProperty("razorpayOrderId", "razorpayOrderId", reader),
                phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
                amount =
                    amount
                        ?: throw Util.missingProperty("amount", "amount", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                commodityName = commodityName ?: throw Util.missingProperty("commodityName", "commodityName", reader),
                userName = userName,
                userEmail = userEmail,
                commodityDescription = description,
                commodityImageUrl = image,
                themeColor = themeColor,
                batchType = batchType,
                batchId = batchId,
                subTotal = subTotal,
                couponCode = couponCode,
                discount = discount,
                totalAmount = totalAmount,
                userId = userId,
                userStatus = userStatus,
                paidBatchType = paidBatchType,
                userClass = userClass,
                batchClass = batchClass,
            )
        } else {
            // The lookup lists the 23 parameter types in declaration order, with amount as a
            // primitive double and the other doubles boxed. It ends with the int mask and the
            // DefaultConstructorMarker that Kotlin's synthetic defaults constructor takes. Any
            // change to the data class parameters must be copied here, or getDeclaredConstructor
            // throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef
                    ?: RazorpayPayload::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Double::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Double::class.javaObjectType,
                        String::class.java,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Arguments must follow constructor parameter order. Each set bit in mask makes the
            // synthetic constructor use the declared default at that position, and the trailing
            // null fills the marker slot.
            val localResult =
                localConstructor.newInstance(
                    orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
                    razorpayKey ?: throw Util.missingProperty("razorpayKey", "razorpayKey", reader),
                    razorpayOrderId ?: throw Util.missingProperty("razorpayOrderId", "razorpayOrderId", reader),
                    phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
                    userName,
                    userEmail,
                    amount ?: throw Util.missingProperty("amount", "amount", reader),
                    currency ?: throw Util.missingProperty("currency", "currency", reader),
                    commodityName ?: throw Util.missingProperty("commodityName", "commodityName", reader),
                    description,
                    image,
                    themeColor,
                    batchType,
                    batchId,
                    subTotal,
                    couponCode,
                    discount,
                    totalAmount,
                    userId,
                    userStatus,
                    paidBatchType,
                    userClass,
                    batchClass,
                    mask,
                    null,
                )
            // Exceptions from newInstance are not caught in this method and reach the caller.
            return localResult
        }
    }

    /**
     * The label shown when the adapter itself is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RazorpayPayload)"
}
