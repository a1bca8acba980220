/*
 * Reads and writes the QuizpacksLeaderboardResponse envelope in JSON. During reading it collects
 * statusCode, message and data into nullable locals as their names turn up, in any order. Once the
 * object closes, it checks that all three were seen. A present but null value fails while reading,
 * and an absent one fails when the model is built. Writing emits the three names in a fixed order,
 * through the same child adapters used for reading.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuizpacksLeaderboardResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<QuizpacksLeaderboardResponse>() {
    /**
     * Option indexes 0, 1 and 2 line up with the when branches in fromJson, so reordering these
     * names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message",
            "data")

    /**
     * One String adapter serves both statusCode and message, since both are plain non-null
     * strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "statusCode")

    /**
     * Delegates the nested payload to the QuizpacksLeaderboard adapter resolved from the same
     * Moshi instance.
     */
    private val leaderboardAdapter: JsonAdapter<QuizpacksLeaderboard> =
            moshi.adapter(QuizpacksLeaderboard::class.java, kotlin.collections.emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(" + "QuizpacksLeaderboardResponse" + ")"

    override fun fromJson(reader: JsonReader): QuizpacksLeaderboardResponse {
        var statusCode: String? = null
        var message: String? = null
        var data: QuizpacksLeaderboard? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for statusCode throws here, even though the field is nullable
                // while parsing.
                0 -> statusCode = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("statusCode", "statusCode", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message", "message", reader)
                2 -> data = leaderboardAdapter.fromJson(reader) ?: throw
                        // The error reports the property as data_ and the JSON name as data; the
                        // same pair is used in the missing-property check below.
                        Util.unexpectedNull("data_", "data", reader)
                -1 -> { 
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys such as extra server fields are skipped, so newer responses
                    // with more fields still parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field is checked in the order written; for {"message":"ok"}, the statusCode check
        // fails first, so that is the error reported.
        return QuizpacksLeaderboardResponse(
                statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode",
                reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: QuizpacksLeaderboardResponse?) {
        // A top-level null is rejected instead of written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        leaderboardAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
