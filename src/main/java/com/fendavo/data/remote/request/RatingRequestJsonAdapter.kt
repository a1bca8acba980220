/*
 * Converts RatingRequest to and from a JSON object. fromJson gathers fields into nullable locals.
 * It throws at once on an explicit null, and on a missing required field only after the object
 * closes. It then calls the plain constructor if platform was read, or Kotlin's default-argument
 * constructor if not. toJson writes all five names in declaration order.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RatingRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RatingRequest>() {

    /**
     * Indexes 0 to 4 here select the when branches below, so this order must match them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "rating", "deviceId", "message", "userId", "platform"
        )

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "rating")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "deviceId")

    /**
     * The default-argument constructor is found by reflection on the first decode that lacks
     * platform, then cached; threads racing that first decode may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<RatingRequest>? = null

    override fun fromJson(reader: JsonReader): RatingRequest {
        var rating: Int? = null
        var deviceId: String? = null
        var message: String? = null
        var userId: String? = null
        var platform: String? = null
        // Bitmask for the default-argument constructor: a set bit means use that parameter's
        // default. It starts at -1, with every bit set, until platform is read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rating = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rating", "rating", reader)
                1 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
                2 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                3 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "userId", reader)
                4 -> {
                    platform = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platform", "platform", reader)
                    // Platform is the fifth parameter, so its bit is 0x10; -1 with that bit
                    // cleared is -17.
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -17 means the platform bit was cleared, so no default value is needed
        return if (mask == -17) {
            // Platform is non-null here because its bit is cleared only after a non-null read.
            RatingRequest(
                rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                platform = platform as String
            )
        } else {
            // Platform was absent, so bit 0x10 is still set and the constructor substitutes its
            // default "Android".
            val constructor = constructorRef ?: RatingRequest::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Required fields are still checked on this path, so a missing rating throws here too;
            // the null platform is replaced by the default.
            constructor.newInstance(
                rating ?: throw Util.missingProperty("rating", "rating", reader),
                deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                message ?: throw Util.missingProperty("message", "message", reader),
                userId ?: throw Util.missingProperty("userId", "userId", reader),
                platform,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RatingRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All five names are always written, so a defaulted platform appears as "Android" in the
        // output.
        writer.beginObject()
        writer.name("rating")
        intAdapter.toJson(writer, value.rating)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RatingRequest)"
}
