/*
 * Reads and writes Milestones as a JSON object with two required numeric keys, count and coins,
 * both handled by one Long adapter. fromJson collects both values in any order, skips unknown
 * keys, and builds the object only after the closing brace.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MilestonesJsonAdapter(moshi: Moshi) : JsonAdapter<Milestones>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count", "coins")

    /**
     * Asking for the primitive long type gives the adapter used for non-null long values.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "count")

    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("Milestones").append(')') }

    override fun fromJson(reader: JsonReader): Milestones {
        var count: Long? = null
        var coins: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for count or coins throws here rather than being treated as absent.
                0 -> count = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
                        reader)
                1 -> coins = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coins", "coins",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty. For example, {"count": 3} fails
        // because coins is missing.
        return Milestones(
                count = count ?: throw Util.missingProperty("count", "count", reader),
                coins = coins ?: throw Util.missingProperty("coins", "coins", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Milestones?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, count first.
        writer.beginObject()
        writer.name("count")
        longAdapter.toJson(writer, value_.count)
        writer.name("coins")
        longAdapter.toJson(writer, value_.coins)
        writer.endObject()
    }
}
