/*
 * Reads and writes MyCoinsData as a JSON object keyed totalCoins and pathways, with one delegate
 * adapter per field built once from the given Moshi. fromJson takes the keys in any order, skips
 * unknown ones and requires both, throwing if either is null or missing. toJson passes to
 * writeData, which writes totalCoins then pathways.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MyCoinsDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyCoinsData>() {
    /**
     * Indices 0 and 1 here are the cases in fromJson's when, and any other name comes back as -1.
     */
    private val options: Options = Options.of(
        "totalCoins",
        "pathways",
    )

    private val totalCoinsAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "totalCoins")

    private val pathwaysAdapter: JsonAdapter<List<PathwayCoins>> = moshi.adapter(Types.newParameterizedType(List::class.java, PathwayCoins::class.java), emptySet(), "pathways")

    override fun toJson(writer: JsonWriter, value: MyCoinsData?) {
        writeData(writer, value)
    }

    override fun fromJson(reader: JsonReader): MyCoinsData {
        var totalCoins_: Long? = null
        var pathways_: List<PathwayCoins>? = null
        reader.beginObject()
        // A repeated key is read again and replaces the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    totalCoins_ = totalCoinsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalCoins", "totalCoins", reader)
                }
                1 -> {
                    pathways_ = pathwaysAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("pathways", "pathways", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader at the next name or the closing
                    // brace.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Unseen keys leave their variables null, which throws missingProperty here.
        return MyCoinsData(
            totalCoins = totalCoins_ ?: throw Util.missingProperty("totalCoins", "totalCoins", reader),
            pathways = pathways_ ?: throw Util.missingProperty("pathways", "pathways", reader),
        )
    }

    fun writeData(writer: JsonWriter, data: MyCoinsData?) {
        // Null is refused; writing nullable values needs a nullSafe wrapper.
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalCoins")
        totalCoinsAdapter.toJson(writer, data.totalCoins)

        writer.name("pathways")
        pathwaysAdapter.toJson(writer, data.pathways)

        writer.endObject()
    }

    /**
     * Text only, used for display; it plays no part in reading or writing.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("MyCoinsData").append(')')
    }
}
