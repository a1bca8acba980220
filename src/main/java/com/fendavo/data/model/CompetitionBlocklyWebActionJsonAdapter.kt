/*
 * Converts CompetitionBlocklyWebAction to and from a JSON object with the keys type and
 * competition. fromJson starts from UNKNOWN and null, replaces each only when its key is read, and
 * ignores any other key. toJson always writes both keys and hands the nested object to Moshi's
 * CompetitionFullDetail adapter.
 */
package com.fendavo.data.model

import com.fendavo.data.remote.response.CompetitionFullDetail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CompetitionBlocklyWebActionJsonAdapter(moshi: Moshi) :
    JsonAdapter<CompetitionBlocklyWebAction>() {
    /**
     * Index 0 is type and 1 is competition, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "competition")

    private val typeAdapter: JsonAdapter<CompetitionBlocklyWebAction.Type> =
        moshi.adapter(CompetitionBlocklyWebAction.Type::class.java, emptySet(), "type")

    private val competitionFullDetailAdapter: JsonAdapter<CompetitionFullDetail?> =
        moshi.adapter(CompetitionFullDetail::class.java, emptySet(), "competitionFullDetail")

    override fun fromJson(reader: JsonReader): CompetitionBlocklyWebAction {
        var type: CompetitionBlocklyWebAction.Type = CompetitionBlocklyWebAction.Type.UNKNOWN
        var competitionFullDetail: CompetitionFullDetail? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                // A missing competition key and an explicit null both leave the detail null, e.g.
                // {"type":"INIT"} gives INIT with no detail.
                1 -> competitionFullDetail = competitionFullDetailAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value keeps the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CompetitionBlocklyWebAction(type = type, competitionFullDetail =
            competitionFullDetail)
    }

    override fun toJson(writer: JsonWriter, value: CompetitionBlocklyWebAction?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("competition")
        competitionFullDetailAdapter.toJson(writer, value.competitionFullDetail)
        writer.endObject()
    }

    /**
     * Capacity 49 equals 21 prefix chars, 27 for the class name and 1 parenthesis.
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("CompetitionBlocklyWebAction").append(')') }
}
