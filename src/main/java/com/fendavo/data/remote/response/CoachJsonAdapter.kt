/*
 * Reads and writes Coach as a JSON object with the keys _id and cta, handing the cta value to the
 * CTALink adapter that Moshi supplies. Both fields are required. fromJson reads the keys in any
 * order into nullable locals and checks them only after the object closes.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class CoachJsonAdapter(moshi: Moshi) : JsonAdapter<Coach>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "cta")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val ctaAdapter: JsonAdapter<CTALink> = moshi.adapter(CTALink::class.java, emptySet(), "cta")

    override fun toJson(writer: JsonWriter, value: Coach?) {
        writeCoach(writer, value)
    }

    override fun fromJson(reader: JsonReader): Coach {
        var id: String? = null
        var cta: CTALink? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, which names both the
                    // property and its JSON key.
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "_id", reader)
                }
                1 -> {
                    cta = ctaAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cta", "cta", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName leaves the value unread, so the value is skipped too before hasNext
                    // looks at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the object is reported by missingProperty, with id checked before cta.
        return Coach(id ?: throw Util.missingProperty("id", "_id", reader),
                cta ?: throw Util.missingProperty("cta", "cta", reader))
    }

    /**
     * Rejects a null Coach. Both keys are always written, _id first.
     */
    fun writeCoach(writer: JsonWriter, coach: Coach?) {
        if (coach == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, coach.id)
        writer.name("cta")
        ctaAdapter.toJson(writer, coach.cta)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Coach" + ")"
    }
}
