/*
 * Converts between a JSON object with string members "title" and "imgUrl" and TreasureHuntData.
 * fromJson collects both members into locals, then builds the object; toJson writes them back in a
 * fixed order. Both members are required and must be non-null, and any other member is skipped.
 */
package com.fendavo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TreasureHuntDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TreasureHuntData>() {
    /**
     * selectName returns the position of a name in this list, so the order here must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "imgUrl")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "title")
    override fun fromJson(reader: JsonReader): TreasureHuntData {
        var title: String? = null
        var imgUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once; if "title" appears twice, the later value overwrites
                // the earlier.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)

                1 -> imgUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imgUrl",
                        "imgUrl", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing members are only detected here, after the whole object has been consumed, not
        // where they would have appeared.
        return TreasureHuntData(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            imgUrl = imgUrl ?: throw Util.missingProperty("imgUrl", "imgUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TreasureHuntData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("imgUrl")
        stringAdapter.toJson(writer, value.imgUrl)
        writer.endObject()
    }

    /**
     * The capacity of 38 is the exact length: 21 for "GeneratedJsonAdapter(", 16 for the type name
     * and 1 for ')'.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TreasureHuntData").append(')')
    }
}
