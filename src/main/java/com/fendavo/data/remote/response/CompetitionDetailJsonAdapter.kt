/*
 * Converts CompetitionDetail to and from JSON with Moshi, using the same keys the model declares.
 * fromJson reads the object one name at a time and matches each name against options by index. It
 * keeps each value in a nullable local and, once the object closes, builds the model, throwing if
 * a required value never arrived. toJson writes every property under its key in one fixed order.
 * The per-type adapters are looked up once in the constructor and shared by every field of that
 * type, so a call keeps all its working state in locals.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.CompetitionPrize

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class CompetitionDetailJsonAdapter(
        moshi: Moshi
): JsonAdapter<CompetitionDetail>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson rely on that
     * position. Reordering, inserting or removing a key here without renumbering those branches
     * would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "_id",
            "thumbnail",
            "icon",
            "title",
            "subtitle",
            "start",
            "end",
            "durationMillis",
            "registered",
            "submitted",
            "result",
            "timeout",
            "totalScore",
            "prize",
            "programmingCode",
            "storyId",
            "seen",
            "heading",
            "postedAt",
            "registeredCount",
            "participatedCount"
    )

    /**
     * One String adapter serves every required string field. The third argument only labels lookup
     * errors, so "id" says nothing about which fields use it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * This is looked up with the primitive long class and shared by duration, totalScore,
     * registeredCount and participatedCount.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "duration")
    /**
     * This is looked up with the primitive boolean class. The boxed javaObjectType used for
     * nullableBooleanAdapter below is what lets seen accept JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "registered")
    private val prizeAdapter: JsonAdapter<CompetitionPrize> = moshi.adapter(CompetitionPrize::class.java, emptySet(), "prize")
    /**
     * This comes from the same String lookup as stringAdapter. Only the Kotlin type differs, which
     * lets the optional fields keep a null instead of failing the elvis checks.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "storyId")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "seen")

    /**
     * Each local starts as null, meaning "not seen yet". A duplicate key simply overwrites the
     * earlier value. A required key sent as JSON null fails inside the loop through
     * unexpectedNull, while a required key that is absent fails after the loop through
     * missingProperty.
     */
    override fun fromJson(reader: JsonReader): CompetitionDetail {
        var id: String? = null
        var thumbnail: String? = null
        var icon: String? = null
        var title: String? = null
        var subtitle: String? = null
        var startTime: String? = null
        var endTime: String? = null
        var duration: Long? = null
        var registered: Boolean? = null
        var submitted: Boolean? = null
        var result: Boolean? = null
        var timeout: Boolean? = null
        var totalScore: Long? = null
        var prize: CompetitionPrize? = null
        var programingCode: String? = null
        var registeredCount: Long? = null
        var participatedCount: Long? = null

        // These four are optional. Leaving them null when the key is absent or explicitly null is
        // a valid outcome and is passed straight to the model.
        var storyId: String? = null
        var seen: Boolean? = null
        var heading: String? = null
        var postedAt: String? = null

        // Fails unless the next token opens an object, so an array or primitive at this position
        // is rejected before any field is read.
        reader.beginObject()

        while (reader.hasNext()) {
            // A key not listed in options yields -1, so new keys added by the server do not break
            // parsing.
            when (reader.selectName(options)) {
                // For example, {"_id": null} makes stringAdapter return null. The elvis then
                // throws, and the error names both the Kotlin property "id" and the JSON key
                // "_id".
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> thumbnail = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                2 -> icon = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("icon", "icon", reader)
                3 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> subtitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                5 -> startTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startTime", "start", reader)
                6 -> endTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endTime", "end", reader)
                7 -> duration = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("duration", "durationMillis", reader)
                8 -> registered = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("registered", "registered", reader)
                9 -> submitted = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("submitted", "submitted", reader)
                10 -> result = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("result", "result", reader)
                11 -> timeout = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timeout", "timeout", reader)
                12 -> totalScore = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalScore", "totalScore", reader)
                13 -> prize = prizeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("prize", "prize", reader)
                14 -> programingCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("programingCode", "programmingCode", reader)
                // No elvis is used here: null is accepted and stored as is.
                15 -> storyId = nullableStringAdapter.fromJson(reader)
                16 -> seen = nullableBooleanAdapter.fromJson(reader)
                17 -> heading = nullableStringAdapter.fromJson(reader)
                18 -> postedAt = nullableStringAdapter.fromJson(reader)
                // registeredCount and participatedCount are required like the other counts, even
                // though they sit after the optional fields in the key list.
                19 -> registeredCount = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull(
                                "registeredCount",
                                "registeredCount",
                                reader
                        )
                20 -> participatedCount = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull(
                                "participatedCount",
                                "participatedCount",
                                reader
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, so the loop resumes at
                    // the next name regardless of how deep the unknown value is.
                    reader.skipValue()
                }
            }
        }
        // This must run only after hasNext reports no more names. It closes the object so the
        // reader is positioned correctly for whatever encloses it.
        reader.endObject()

        // Named arguments are evaluated in the order written, so the first missing required field
        // in this order is the one reported. For example, an object holding only "_id" fails on
        // thumbnail.
        return CompetitionDetail(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                thumbnail = thumbnail ?:
                throw Util.missingProperty("thumbnail", "thumbnail", reader),
                icon = icon ?: throw Util.missingProperty("icon","icon", reader),
                title = title ?: throw Util.missingProperty("title","title", reader),
                subtitle = subtitle ?: throw Util.missingProperty("subtitle","subtitle", reader),
                startTime = startTime ?:
                throw Util.missingProperty("startTime", "start", reader),
                endTime = endTime ?: throw Util.missingProperty("endTime", "end", reader),
                duration = duration ?: throw Util.missingProperty(
                        "duration",
                        "durationMillis",
                        reader
                ),
                registered = registered ?: throw Util.missingProperty(
                        "registered",
                        "registered",
                        reader
                ),
                submitted = submitted ?: throw Util.missingProperty(
                        "submitted",
                        "submitted",
                        reader
                ),
                result = result ?: throw Util.missingProperty("result","result", reader),
                timeout = timeout ?: throw Util.missingProperty("timeout", "timeout", reader),
                totalScore = totalScore ?: throw Util.missingProperty(
                        "totalScore",
                        "totalScore",
                        reader
                ),
                prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
                programingCode = programingCode ?: throw Util.missingProperty(
                        "programingCode",
                        "programmingCode",
                        reader
                ),
                storyId = storyId,
                seen = seen,
                heading = heading,
                postedAt = postedAt,
                registeredCount = registeredCount ?: throw Util.missingProperty(
                        "registeredCount",
                        "registeredCount",
                        reader
                ),
                participatedCount = participatedCount ?: throw Util.missingProperty(
                        "participatedCount",
                        "participatedCount",
                        reader
                )
        )
    }

    /**
     * A null value is rejected outright. Callers that need to write null must wrap this adapter
     * with nullSafe(), which handles null before reaching here.
     */
    override fun toJson(writer: JsonWriter, value: CompetitionDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        // The keys written here match the options list exactly, so output from toJson can be read
        // back by fromJson.
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("start")
        stringAdapter.toJson(writer, value.startTime)
        writer.name("end")
        stringAdapter.toJson(writer, value.endTime)
        writer.name("durationMillis")
        longAdapter.toJson(writer, value.duration)
        writer.name("registered")
        booleanAdapter.toJson(writer, value.registered)
        writer.name("submitted")
        booleanAdapter.toJson(writer, value.submitted)
        writer.name("result")
        booleanAdapter.toJson(writer, value.result)
        writer.name("timeout")
        booleanAdapter.toJson(writer, value.timeout)
        writer.name("totalScore")
        longAdapter.toJson(writer, value.totalScore)
        writer.name("prize")
        prizeAdapter.toJson(writer, value.prize)
        writer.name("programmingCode")
        stringAdapter.toJson(writer, value.programingCode)
        writer.name("storyId")
        // A null storyId is written as a JSON null. Whether the key then appears in the output
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.storyId)
        writer.name("seen")
        nullableBooleanAdapter.toJson(writer, value.seen)
        writer.name("heading")
        nullableStringAdapter.toJson(writer, value.heading)
        writer.name("postedAt")
        nullableStringAdapter.toJson(writer, value.postedAt)
        writer.name("registeredCount")
        longAdapter.toJson(writer, value.registeredCount)
        writer.name("participatedCount")
        longAdapter.toJson(writer, value.participatedCount)
        writer.endObject()
    }

    /**
     * The capacity of 39 fits the result exactly: 21 characters for the prefix and opening
     * parenthesis, 17 for "CompetitionDetail" and 1 for the closing parenthesis.
     */
    override fun toString(): String =
            buildString(39) {
                append("GeneratedJsonAdapter(").append("CompetitionDetail")
                append(')')
            }
}
