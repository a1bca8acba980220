package com.fendavo.ui.k8courses

import java.lang.reflect.Constructor
import qu.JsonAdapter
import qu.JsonReader
import qu.JsonWriter
import qu.Moshi
import ru.Util

class RazorpayPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<RazorpayPayload>() {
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
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "orderId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userName")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "amount")

    @Volatile
    private var constructorRef: Constructor<RazorpayPayload>? = null

    override fun toJson(
        writer: JsonWriter,
        value: RazorpayPayload?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.j("orderId")
        stringAdapter.toJson(writer, value.orderId)
        writer.j("razorpayKey")
        stringAdapter.toJson(writer, value.razorpayKey)
        writer.j("razorpayOrderId")
        stringAdapter.toJson(writer, value.razorpayOrderId)
        writer.j("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.j("userName")
        nullableStringAdapter.toJson(writer, value.userName)
        writer.j("userEmail")
        nullableStringAdapter.toJson(writer, value.userEmail)
        writer.j("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.j("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.j("commodityName")
        stringAdapter.toJson(writer, value.commodityName)
        writer.j("description")
        nullableStringAdapter.toJson(writer, value.commodityDescription)
        writer.j("image")
        nullableStringAdapter.toJson(writer, value.commodityImageUrl)
        writer.j("themeColor")
        nullableStringAdapter.toJson(writer, value.themeColor)
        writer.j("batchType")
        nullableStringAdapter.toJson(writer, value.batchType)
        writer.g()
    }

    override fun fromJson(reader: JsonReader): RazorpayPayload {
        reader.c()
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
        var mask = -1
        while (reader.h()) {
            when (reader.M(options)) {
                0 ->
                    orderId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.v("orderId", "orderId", reader)
                1 ->
                    razorpayKey =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.v("razorpayKey", "razorpayKey", reader)
                2 ->
                    razorpayOrderId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.v("razorpayOrderId", "razorpayOrderId", reader)
                3 ->
                    phoneNumber =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.v("phoneNumber", "phoneNumber", reader)
                4 -> {
                    userName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    userEmail = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                6 ->
                    amount =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.v("amount", "amount", reader)
                7 ->
                    currency =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.v("currency", "currency", reader)
                8 ->
                    commodityName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.v("commodityName", "commodityName", reader)
                9 -> {
                    description = nullableStringAdapter.fromJson(reader)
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
                -1 -> {
                    reader.V()
                    reader.W()
                }
            }
        }
        reader.e()
        // All optional fields were present, so the primary constructor can be used directly.
        if (mask == 0xFFFFE1CF.toInt()) {
            return RazorpayPayload(
                orderId = orderId ?: throw Util.n("orderId", "orderId", reader),
                razorpayKey = razorpayKey ?: throw Util.n("razorpayKey", "razorpayKey", reader),
                razorpayOrderId = razorpayOrderId ?: throw Util.n("razorpayOrderId", "razorpayOrderId", reader),
                phoneNumber = phoneNumber ?: throw Util.n("phoneNumber", "phoneNumber", reader),
                amount =
                    amount
                        ?: throw Util.n("amount", "amount", reader),
                currency = currency ?: throw Util.n("currency", "currency", reader),
                commodityName = commodityName ?: throw Util.n("commodityName", "commodityName", reader),
                userName = userName,
                userEmail = userEmail,
                commodityDescription = description,
                commodityImageUrl = image,
                themeColor = themeColor,
                batchType = batchType,
            )
        } else {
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
                        Int::class.javaPrimitiveType,
                        Util.c,
                    ).also { this.constructorRef = it }
            val localResult =
                localConstructor.newInstance(
                    orderId ?: throw Util.n("orderId", "orderId", reader),
                    razorpayKey ?: throw Util.n("razorpayKey", "razorpayKey", reader),
                    razorpayOrderId ?: throw Util.n("razorpayOrderId", "razorpayOrderId", reader),
                    phoneNumber ?: throw Util.n("phoneNumber", "phoneNumber", reader),
                    userName,
                    userEmail,
                    amount ?: throw Util.n("amount", "amount", reader),
                    currency ?: throw Util.n("currency", "currency", reader),
                    commodityName ?: throw Util.n("commodityName", "commodityName", reader),
                    description,
                    image,
                    themeColor,
                    batchType,
                    mask,
                    null,
                )
            return localResult
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(RazorpayPayload)"
}
