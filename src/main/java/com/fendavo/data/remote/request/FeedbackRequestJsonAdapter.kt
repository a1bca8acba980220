/*
 * Reads and writes FeedbackRequest, whose deviceId, message and userId are required strings while
 * platform has a default. While parsing, fromJson clears a bit in mask0 when platform is present.
 * Afterwards, a fully cleared platform bit leads to the ordinary constructor. Otherwise the Kotlin
 * defaults constructor is looked up by reflection, cached in constructorRef and given the mask so
 * that it fills in the default.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedbackRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackRequest>() {
    @Volatile
    private var constructorRef: Constructor<FeedbackRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "message", "userId",
        "platform")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "deviceId")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("FeedbackRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): FeedbackRequest {
        var deviceId: String? = null
        var message: String? = null
        var userId: String? = null
        var platform: String? = null
        // Starts with every bit set; each set bit marks a parameter that the defaults constructor
        // should fill itself.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                3 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                    // Clears bit 3 (value 8), the position of platform as the fourth parameter, so
                    // -1 becomes 0xfffffff7.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"deviceId":"d","message":"m","userId":"u","platform":"Web"} leaves mask0
        // at 0xfffffff7 and takes this branch, where the cast of platform holds because the bit is
        // cleared only after a non-null assignment. Without platform, mask0 stays -1 and the else
        // branch runs.
        if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FeedbackRequest(
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                platform = platform as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FeedbackRequest> = this.constructorRef ?:
                    FeedbackRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the defaults constructor's signature: the four fields, then mask0,
            // then null for the marker parameter. Here platform is null, and its set bit tells the
            // constructor to substitute "Android".
            return localConstructor.newInstance(
                deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                message ?: throw Util.missingProperty("message", "message", reader),
                userId ?: throw Util.missingProperty("userId", "userId", reader),
                platform,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FeedbackRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("platform")
        // platform is written on every call, so a default value still appears in the output JSON.
        stringAdapter.toJson(writer, value.platform)
        writer.endObject()
    }
}
