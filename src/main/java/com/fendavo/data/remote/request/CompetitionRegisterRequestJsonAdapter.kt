/*
 * Converts a CompetitionRegisterRequest to and from a JSON object with one required string key,
 * competitionId. fromJson walks the object's keys through the options table, holds the value in a
 * nullable local and builds the request only after the object is closed. toJson hands off to
 * writeCompetitionRegisterRequest, which writes the same key through the string adapter taken from
 * Moshi at construction.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [CompetitionRegisterRequest].
 */
@StabilityInferred(parameters = 0)
public class CompetitionRegisterRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompetitionRegisterRequest>() {
    /** JSON names selected while reading. */
    private val options: JsonReader.Options =
        JsonReader.Options.of("competitionId")

    /** Adapts [com.fendavo.data.remote.request.CompetitionRegisterRequest.competitionId]. */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "competitionId")

    /** Deserializes data from the source JSON. */
    @Suppress("UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): CompetitionRegisterRequest {
        // Keys may come in any order, and a repeated competitionId keeps its last value. If the
        // string adapter yields null for the key, unexpectedNull throws instead of storing it.
        reader.beginObject()
        var competitionId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> competitionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "competitionId",
                    "competitionId",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required-field check runs only after endObject, so an absent competitionId is
        // reported once the whole object has been consumed.
        reader.endObject()
        return CompetitionRegisterRequest(
            competitionId = competitionId ?: throw Util.missingProperty("competitionId", "competitionId", reader)
        )
    }

    /** Results in the serialized form of the given Kotlin object. */
    public override fun toJson(writer: JsonWriter, value: CompetitionRegisterRequest?) { writeCompetitionRegisterRequest(writer, value) }

    /** Writes data to the JSON [writer]. */
    public fun writeCompetitionRegisterRequest(writer: JsonWriter, request: CompetitionRegisterRequest?) {
        if (request == null) {
            // A null request cannot be written as an object. Callers that need a JSON null must
            // use this adapter's nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("competitionId")
        stringAdapter.toJson(writer, request.competitionId)
        writer.endObject()
    }

    /**
     * The capacity 48 is the exact output length: 21 characters for the prefix, 26 for the class
     * name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CompetitionRegisterRequest").append(')')
    }
}
