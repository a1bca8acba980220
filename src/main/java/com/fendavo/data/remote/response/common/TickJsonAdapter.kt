/*
 * Reads and writes Tick as a JSON object with two integer fields, level and totalScore, and two
 * string fields, icon and info. One long adapter and one String adapter are shared across the four
 * fields. fromJson routes each known name to its adapter by options index, ignores other names,
 * and checks after endObject that all four keys were seen. toJson writes the fields in declaration
 * order.
 */
package com.fendavo.data.remote.response.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("unused")
class TickJsonAdapter(moshi: Moshi) : JsonAdapter<Tick>() {
    /**
     * These positions drive the when branches below: level is 0, icon is 1, totalScore is 2 and
     * info is 3.
     */
    private val options: Options = Options.of(
        "level",
        "icon",
        "totalScore",
        "info",
    )

    /**
     * Long::class.java is Kotlin's primitive long type, so this adapter reads a JSON number as a
     * long; the name argument only labels lookup errors.
     */
    private val long_Adapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "level",
    )

    private val string_Adapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "icon",
    )

    override fun fromJson(reader: JsonReader): Tick {
        var level: Long? = null
        var icon: String? = null
        var totalScore: Long? = null
        var info: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null, or a number that is not an exact long, makes this step throw rather
                // than store a value.
                0 -> level = long_Adapter.fromJson(reader) ?: throw unexpectedNull(
                    "level",
                    "level",
                    reader,
                )
                1 -> icon = string_Adapter.fromJson(reader) ?: throw unexpectedNull(
                    "icon",
                    "icon",
                    reader,
                )
                2 -> totalScore = long_Adapter.fromJson(reader) ?: throw unexpectedNull(
                    "totalScore",
                    "totalScore",
                    reader,
                )
                3 -> info = string_Adapter.fromJson(reader) ?: throw unexpectedNull(
                    "info",
                    "info",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A Tick is built only if all four keys appeared; an object with level, icon and info but
        // no totalScore fails on totalScore.
        return Tick(
            level = level ?: throw missingProperty("level", "level", reader),
            icon = icon ?: throw missingProperty("icon", "icon", reader),
            totalScore = totalScore ?: throw missingProperty("totalScore",
                "totalScore",
                reader),
            info = info ?: throw missingProperty("info", "info", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Tick?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("level")
        long_Adapter.toJson(writer, value.level)
        writer.name("icon")
        string_Adapter.toJson(writer, value.icon)
        writer.name("totalScore")
        long_Adapter.toJson(writer, value.totalScore)
        writer.name("info")
        string_Adapter.toJson(writer, value.info)
        writer.endObject()
    }

    /**
     * 26 is exact: 21 prefix characters, 4 for Tick and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Tick").append(')')
    }
}
