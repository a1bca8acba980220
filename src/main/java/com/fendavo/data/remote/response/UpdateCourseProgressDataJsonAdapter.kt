/*
 * Converts UpdateCourseProgressData to and from a JSON object with the keys badge and tick, using
 * Moshi. The adapters for Badge and Tick are looked up once from the Moshi instance when this
 * adapter is built. fromJson walks the object and uses each key's index in options to pick the
 * nested adapter, skipping any other key, then builds the object from whatever it read. toJson
 * writes both keys in a fixed order.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.common.Badge
import com.fendavo.data.remote.response.common.Tick
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class UpdateCourseProgressDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateCourseProgressData>() {
    /**
     * Position in this list is the index that selectName returns, so 0 must stay badge and 1 must
     * stay tick to match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("badge", "tick")

    private val badgeAdapter: JsonAdapter<Badge> = moshi.adapter(Badge::class.java, emptySet(), "badge")

    private val tickAdapter: JsonAdapter<Tick> = moshi.adapter(Tick::class.java, emptySet(), "tick")

    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("UpdateCourseProgressData").append(')')
        }

    override fun fromJson(reader: JsonReader): UpdateCourseProgressData {
        // No check follows the loop, so a missing key leaves its local null and the result carries
        // a null badge or tick instead of failing.
        var badge: Badge? = null
        var tick: Tick? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> badge = badgeAdapter.fromJson(reader)
                1 -> tick = tickAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be consumed, so that the next hasNext and
                    // selectName start at the following key and unknown server fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateCourseProgressData(
            badge = badge,
            tick = tick,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UpdateCourseProgressData?,
    ) {
        // A null value can only be written if the caller wraps this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("badge")
        badgeAdapter.toJson(writer, value_.badge)
        writer.name("tick")
        tickAdapter.toJson(writer, value_.tick)
        writer.endObject()
    }
}
