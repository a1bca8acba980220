/*
 * Reads and writes a Benchmark as a JSON object with streak, badge and lockedBadge, and all three
 * must be present and non-null. fromJson collects the fields in any order, skips unknown keys, and
 * constructs the object after endObject. count and coin stay at their default of 0. toJson writes
 * only the three JSON fields, so a round trip through JSON resets count and coin to 0.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
@Suppress("unused")
class BenchmarkJsonAdapter(moshi: Moshi) : JsonAdapter<Benchmark>() {
    /**
     * Indices 0 to 2 here map to the when branches in fromJson; reordering one requires reordering
     * the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("streak", "badge", "lockedBadge")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "streak")
    /**
     * One String adapter is reused for both badge and lockedBadge.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "badge")
    override fun fromJson(reader: JsonReader): Benchmark {
        reader.beginObject()
        var streak: Long? = null
        var badge: String? = null
        var lockedBadge: String? = null
        while (reader.hasNext()) {
            // Any key not in options returns -1, and that key is skipped together with its value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws unexpectedNull, naming streak.
                    streak = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streak", "streak", reader)
                }
                1 -> {
                    badge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badge", "badge", reader)
                }

                2 -> {
                    lockedBadge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lockedBadge",
                        "lockedBadge", reader)

                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        reader.endObject()
        // Each field that was never seen throws missingProperty; for example,
        // {"streak":3,"badge":"a"} fails on lockedBadge.
        return Benchmark(streak ?: throw Util.missingProperty("streak", "streak", reader),
            badge ?: throw Util.missingProperty("badge", "badge", reader),
            lockedBadge ?: throw Util.missingProperty("lockedBadge", "lockedBadge", reader))
    }

    override fun toJson(writer: JsonWriter, value: Benchmark?) {
        writeBenchmark(writer, value)
    }

    /**
     * A null benchmark throws, because this adapter does not write JSON null itself.
     */
    fun writeBenchmark(writer: JsonWriter, benchmark: Benchmark?) {
        if (benchmark == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("streak")
        longAdapter.toJson(writer, benchmark.streak)
        writer.name("badge")
        stringAdapter.toJson(writer, benchmark.badge)
        writer.name("lockedBadge")
        stringAdapter.toJson(writer, benchmark.lockedBadge)
        writer.endObject()
    }

    /**
     * 31 is the exact length: 21 for "GeneratedJsonAdapter(", 9 for "Benchmark" and 1 for ")".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("Benchmark")
        append(')')
    }
}
