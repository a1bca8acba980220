/*
 * Converts CompetitionBlocklyNativeAction to and from a JSON object through Moshi. fromJson starts
 * each property at its data class default, walks the object's keys, overwrites a property only
 * when its key appears, then builds the instance. toJson writes all five keys in a fixed order. A
 * Moshi enum adapter handles type, and one nullable string adapter is shared by the other four
 * fields.
 */
package com.fendavo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CompetitionBlocklyNativeActionJsonAdapter(moshi: Moshi) :
    JsonAdapter<CompetitionBlocklyNativeAction>() {
    /**
     * The branch numbers in fromJson follow this order, 0 for type through 4 for extra, so a new
     * key needs a branch with the matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "competitionId",
            "data", "addon", "extra")

    private val typeAdapter: JsonAdapter<CompetitionBlocklyNativeAction.Type> =
        moshi.adapter(CompetitionBlocklyNativeAction.Type::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "competitionId")

    override fun fromJson(reader: JsonReader): CompetitionBlocklyNativeAction {
        var type: CompetitionBlocklyNativeAction.Type = CompetitionBlocklyNativeAction.Type.UNKNOWN
        var competitionId: String? = null
        var data: String? = null
        var addon: String? = null
        var extra: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for type fails with a data exception, while a missing key
                // leaves UNKNOWN.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                1 -> competitionId = stringAdapter.fromJson(reader)
                2 -> data = stringAdapter.fromJson(reader)
                3 -> addon = stringAdapter.fromJson(reader)
                4 -> extra = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both name and value must be skipped to keep the reader on the next key; e.g.
                    // {"type":"SAVE","x":1} yields SAVE with four null strings.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CompetitionBlocklyNativeAction(
            type = type,
            competitionId = competitionId,
            data = data,
            addon = addon,
            extra = extra
        )
    }

    override fun toJson(writer: JsonWriter, value: CompetitionBlocklyNativeAction?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("competitionId")
        // Whether a null string is written as null or dropped with its key depends on the writer's
        // serializeNulls setting.
        stringAdapter.toJson(writer, value.competitionId)
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.name("addon")
        stringAdapter.toJson(writer, value.addon)
        writer.name("extra")
        stringAdapter.toJson(writer, value.extra)
        writer.endObject()
    }

    /**
     * Capacity 52 is the exact output length: 21 chars of prefix, 30 of class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("CompetitionBlocklyNativeAction").append(')') }
}
