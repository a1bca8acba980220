/*
 * Converts TelreniaActivityUpdateRequest to and from JSON, using String, Long and
 * List<QuizChallengeRequest> adapters obtained from the Moshi instance. fromJson fills three
 * nullable locals in any key order and skips unknown names. It requires all three once the object
 * closes. toJson writes them back under the same JSON names.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TelreniaActivityUpdateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TelreniaActivityUpdateRequest>() {

    /**
     * The JSON name "_id" at index 0 corresponds to the property id; the other two names match
     * their properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("_id", "timeTakenMillis", "quizchallenges")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "timeTakenMillis")

    /**
     * The element type comes from Types.newParameterizedType, so each list entry is decoded by
     * whatever adapter Moshi resolves for QuizChallengeRequest; an empty array is accepted.
     */
    private val listAdapter: JsonAdapter<List<QuizChallengeRequest>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, QuizChallengeRequest::class.java),
            emptySet(),
            "quizchallenges"
        )

    override fun fromJson(reader: JsonReader): TelreniaActivityUpdateRequest {
        var id: String? = null
        var timeTakenMillis: Long? = null
        var quizchallenges: List<QuizChallengeRequest>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages carry both the property name id and the JSON key _id, so a
                // failure points at the JSON field.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> timeTakenMillis = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timeTakenMillis", "timeTakenMillis", reader)
                2 -> quizchallenges = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quizchallenges", "quizchallenges", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Checks run in declaration order, so when several fields are missing, only id is
        // reported.
        return TelreniaActivityUpdateRequest(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            timeTakenMillis = timeTakenMillis ?: throw Util.missingProperty("timeTakenMillis", "timeTakenMillis", reader),
            quizchallenges = quizchallenges ?: throw Util.missingProperty("quizchallenges", "quizchallenges", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TelreniaActivityUpdateRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Writes the property id back under the JSON name _id.
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("timeTakenMillis")
        longAdapter.toJson(writer, value.timeTakenMillis)
        writer.name("quizchallenges")
        listAdapter.toJson(writer, value.quizchallenges)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TelreniaActivityUpdateRequest)"
}
