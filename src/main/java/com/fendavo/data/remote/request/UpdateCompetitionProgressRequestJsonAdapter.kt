/*
 * Reads and writes UpdateCompetitionProgressRequest as a flat JSON object with four keys. Three
 * Moshi adapters are resolved once at construction and reused: one for the required competitionId,
 * one shared by the nullable data and code strings, and one for the boxed score. Reading collects
 * keys in any order into local variables and builds the request after endObject. Only
 * competitionId can make the read fail.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateCompetitionProgressRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateCompetitionProgressRequest>() {

    /**
     * selectName returns 0 to 3 by position in this list, and the when branches below are keyed to
     * those indices, so reordering one means reordering the other.
     */
    private val options = JsonReader.Options.of("competitionId", "data", "code", "score")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "competitionId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "data")

    /**
     * javaObjectType selects the boxed Integer type, which matches the nullable Int? score field.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "score")

    override fun toJson(writer: JsonWriter, value: UpdateCompetitionProgressRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("competitionId"); stringAdapter.toJson(writer, value.competitionId)
        // Null data, code or score values are handed to the writer as null; the writer's
        // serializeNulls setting decides whether the key is written as null or left out.
        writer.name("data");          nullableStringAdapter.toJson(writer, value.data)
        writer.name("code");          nullableStringAdapter.toJson(writer, value.code)
        writer.name("score");         nullableIntAdapter.toJson(writer, value.score)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UpdateCompetitionProgressRequest {
        var competitionId: String? = null
        var data: String? = null
        var code: String? = null
        var score: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for competitionId fails here, while an absent key fails later
                // at construction; a repeated key overwrites the earlier value.
                0 -> competitionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("competitionId", "competitionId", reader)
                1 -> data = nullableStringAdapter.fromJson(reader)
                2 -> code = nullableStringAdapter.fromJson(reader)
                3 -> score = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UpdateCompetitionProgressRequest(
            competitionId = competitionId
                ?: throw Util.missingProperty("competitionId", "competitionId", reader),
            data = data,
            code = code,
            score = score
        )
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"UpdateCompetitionProgressRequest"})"
}
