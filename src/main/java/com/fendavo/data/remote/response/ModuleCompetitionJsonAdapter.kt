/*
 * Converts ModuleCompetition to and from a JSON object with four required string keys, mapping the
 * property id to the JSON name "_id". fromJson collects values in any order, skips unknown keys,
 * and throws if a value is null or missing. toJson writes the same four keys back in fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ModuleCompetitionJsonAdapter(moshi: Moshi) : JsonAdapter<ModuleCompetition>() {
    /**
     * The index of each name here drives the when branches in fromJson. Index 0 is "_id", which
     * fills the property id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "title", "icon",
            "start")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ModuleCompetition").append(')') }

    override fun fromJson(reader: JsonReader): ModuleCompetition {
        var id: String? = null
        var title: String? = null
        var icon: String? = null
        var start: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors carry both the property name "id" and the JSON name "_id", so messages
                // point at either form.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
                        reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                2 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
                        reader)
                3 -> start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key and its entire value are skipped, so extra server fields do
                    // not cause a failure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key throws missingProperty, checked in the order id, title, icon, start.
        return ModuleCompetition(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
                start = start ?: throw Util.missingProperty("start", "start", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ModuleCompetition?) {
        if (value_ == null) {
            // Null input is rejected, so callers must wrap this adapter with nullSafe() to write
            // nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The id is written under "_id", which keeps the output readable by fromJson.
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("start")
        stringAdapter.toJson(writer, value_.start)
        writer.endObject()
    }
}
