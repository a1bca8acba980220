/*
 * Converts PathwayCoinsData to and from a JSON object with the keys total and new. fromJson stores
 * each known key in a nullable local and skips unknown keys. It builds the object only after the
 * whole object is read and both values are present. writeData writes the two keys in a fixed order
 * through the same long adapter.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PathwayCoinsDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PathwayCoinsData>() {
    /**
     * Indices 0 and 1 match the when branches in fromJson, so the key order here must not change.
     */
    private val options = JsonReader.Options
        .of("total", "new")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "total")

    override fun fromJson(reader: JsonReader): PathwayCoinsData {
        var total: Long? = null
        var newCoins: Long? = null
        reader.beginObject()
        // For {"total": 12, "new": 3, "extra": true}, total becomes 12, new becomes 3 and extra is
        // skipped; if a key repeats, its last value is kept.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> total = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)

                1 -> newCoins = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("new",
                    "new", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key is absent from the object, its local stays null and building throws here.
        val result = PathwayCoinsData(
            total = total ?: throw Util.missingProperty("total", "total", reader),
            new = newCoins ?: throw Util.missingProperty("new", "new", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, data: PathwayCoinsData?): Unit =
        writeData(writer, data)

    fun writeData(writer: JsonWriter, data: PathwayCoinsData?) {
        // A null value is rejected, so callers that need nulls wrap the adapter with nullSafe().
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        longAdapter.toJson(writer, data.total)
        writer.name("new")
        longAdapter.toJson(writer, data.new)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PathwayCoinsData").append(')')
    }
}
