/*
 * Converts PathwayData to and from a JSON object with five required keys. The string fields share
 * one adapter, and milestones goes through a list adapter built from the parameterized type
 * List<Milestones>. fromJson gathers values into nullable locals in any key order and throws if a
 * value is null or missing. writeData writes the keys back in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PathwayDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PathwayData>() {
    /**
     * This order sets the indices 0 to 4 that the when branches in fromJson test, so adding or
     * moving a key requires changing both.
     */
    private val options = JsonReader.Options.of("title", "thumbnail", "milestones",
        "description", "coinsText")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Types.newParameterizedType keeps the element type, so each array entry is converted as a
     * Milestones.
     */
    private val milestonesAdapter = moshi.adapter<List<Milestones>>(
        Types.newParameterizedType(List::class.java, Milestones::class.java), emptySet(), "milestones")

    override fun fromJson(reader: JsonReader): PathwayData {
        var title: String? = null
        var thumbnail: String? = null
        var milestones: List<Milestones>? = null
        var description: String? = null
        var coinsText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)

                1 -> thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
                    "thumbnail", reader)

                // An empty array is accepted as an empty list; only a null result throws.
                2 -> milestones = milestonesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("milestones",
                    "milestones", reader)

                3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                    "description", reader)

                4 -> coinsText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coinsText",
                    "coinsText", reader)

                -1 -> {
                    // Unrecognised keys, such as an extra id field, are skipped together with
                    // their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key never appeared, its local stays null, so building fails with a missing-property
        // error that names the key.
        val result = PathwayData(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
            milestones = milestones ?: throw Util.missingProperty("milestones", "milestones", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                reader),
            coinsText = coinsText ?: throw Util.missingProperty("coinsText", "coinsText", reader),
        )
        return result
    }

    override fun toJson(writer: JsonWriter, data: PathwayData?): Unit = writeData(writer, data)

    fun writeData(writer: JsonWriter, data: PathwayData?) {
        // Null input is rejected here; wrap the adapter with nullSafe() to write a JSON null.
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, data.title)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, data.thumbnail)
        writer.name("milestones")
        milestonesAdapter.toJson(writer, data.milestones)
        writer.name("description")
        stringAdapter.toJson(writer, data.description)
        writer.name("coinsText")
        stringAdapter.toJson(writer, data.coinsText)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PathwayData").append(')')
    }
}
