/*
 * Converts JalsaRexWebAction to and from a JSON object with the keys "type" and "competition".
 * fromJson records the keys it sees in a two-bit mask. If both appeared, it calls the primary
 * constructor. Otherwise it uses the cached synthetic defaults constructor, so a missing type
 * becomes UNKNOWN and a missing competition becomes null. toJson writes both keys.
 */
package com.fendavo.data.model

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.CompetitionFullDetail
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class JalsaRexWebActionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JalsaRexWebAction>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "competition",
    )

    private val typeAdapter: JsonAdapter<JalsaRexWebAction.Type> =
        moshi.adapter(JalsaRexWebAction.Type::class.java,
            emptySet(),
            "type")

    /**
     * Maps the JSON key "competition" to the competitionFullDetail property. The adapter is
     * nullable, so a JSON null is accepted.
     */
    private val competitionFullDetailAdapter: JsonAdapter<CompetitionFullDetail?> =
        moshi.adapter(CompetitionFullDetail::class.java,
            emptySet(),
            "competitionFullDetail")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("JalsaRexWebAction").append(')')
    }

    override fun fromJson(reader: JsonReader): JalsaRexWebAction {
        var type: JalsaRexWebAction.Type? = null
        var competitionFullDetail: CompetitionFullDetail? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null type throws even though the property has a default. Only
                    // omitting the key gives UNKNOWN.
                    type = typeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> competitionFullDetail = competitionFullDetailAdapter.fromJson(reader)
                    .also { mask = mask and 0x2.inv() }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 from -1 gives -4. For example, {"competition": null} clears only
        // bit 1 and leaves -3, so the defaults constructor fills in UNKNOWN for type while
        // competitionFullDetail stays null.
        return if (mask == -4) {
            JalsaRexWebAction(
                type = type as JalsaRexWebAction.Type,
                competitionFullDetail = competitionFullDetail
            )
        } else {
            // The Int parameter receives the mask and the marker parameter receives null, matching
            // Kotlin's defaults-constructor signature.
            val localConstructor: Constructor<JalsaRexWebAction> =
                this.constructorRef
                    ?: JalsaRexWebAction::class.java.getDeclaredConstructor(
                        JalsaRexWebAction.Type::class.java,
                        CompetitionFullDetail::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                type,
                competitionFullDetail,
                mask, null)
        }
    }

    /**
     * Cached after the first reflective lookup. Concurrent first calls may each do the lookup, but
     * they get equivalent constructors.
     */
    @Volatile
    private var constructorRef: Constructor<JalsaRexWebAction>? = null
    override fun toJson(writer: JsonWriter, value: JalsaRexWebAction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("competition")
        competitionFullDetailAdapter.toJson(writer, value.competitionFullDetail)
        writer.endObject()
    }
}
