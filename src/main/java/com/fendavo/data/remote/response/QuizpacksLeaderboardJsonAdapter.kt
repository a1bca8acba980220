/*
 * Converts QuizpacksLeaderboard objects to and from JSON using Moshi's streaming reader and
 * writer. The constructor resolves two child adapters from the Moshi instance once, and both
 * directions reuse them. fromJson matches each property name against a fixed options table and
 * hands the value to the matching child adapter. It builds the model only after the closing brace,
 * so fields may arrive in any order. "leaderboard" must be present and non-null, while "standing"
 * may be absent or null.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuizpacksLeaderboardJsonAdapter(moshi: Moshi) : JsonAdapter<QuizpacksLeaderboard>() {
    /**
     * The position of each name here is the index that selectName returns, so the numbers in
     * fromJson's when branches must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("leaderboard",
            "standing")

    /**
     * Resolves an adapter for a List of LeaderboardUser, so every element is decoded by the
     * LeaderboardUser adapter.
     */
    private val leaderboardAdapter: JsonAdapter<List<com.fendavo.data.remote.response.LeaderboardUser>>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            com.fendavo.data.remote.response.LeaderboardUser::class.java), kotlin.collections.emptySet(),
            "leaderboard")

    private val standingAdapter: JsonAdapter<com.fendavo.data.remote.response.LeaderboardUser> =
            moshi.adapter(com.fendavo.data.remote.response.LeaderboardUser::class.java,
            kotlin.collections.emptySet(), "standing")

    override fun toString(): String = "GeneratedJsonAdapter(" + "QuizpacksLeaderboard" + ")"

    override fun fromJson(reader: JsonReader): QuizpacksLeaderboard {
        var leaderboard: List<LeaderboardUser>? = null
        var standing: LeaderboardUser? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Reading an explicit JSON null here fails at once with an unexpected-null error,
                // before the rest of the object is read.
                0 -> leaderboard = leaderboardAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("leaderboard", "leaderboard", reader)
                // No null check here, because standing is nullable in the model; if the name
                // repeats, the last value wins.
                1 -> standing = standingAdapter.fromJson(reader)
                -1 -> { 
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fails only when "leaderboard" never appeared; an object with only "standing" throws a
        // missing-property error here.
        return QuizpacksLeaderboard(
                leaderboard = leaderboard ?: throw
                        Util.missingProperty("leaderboard", "leaderboard", reader),
                standing = standing
        )
    }

    override fun toJson(writer: JsonWriter, value: QuizpacksLeaderboard?) {
        // A top-level null can't be written by this adapter; callers must wrap it with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("leaderboard")
        leaderboardAdapter.toJson(writer, value.leaderboard)
        writer.name("standing")
        // The "standing" name is always written, so a null standing is handed to standingAdapter
        // rather than left out.
        standingAdapter.toJson(writer, value.standing)
        writer.endObject()
    }
}
