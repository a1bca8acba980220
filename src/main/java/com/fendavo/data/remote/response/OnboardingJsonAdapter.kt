/*
 * Converts between a JSON object with the keys "res" and "index" and an Onboarding value. fromJson
 * reads the object in one pass, keeps the last value seen for each key, and builds Onboarding only
 * after endObject, so that an absent key can be reported. toJson writes both keys in a fixed order
 * through the one shared String adapter.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnboardingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Onboarding>() {
    /**
     * The order here sets the indexes that selectName returns: 0 for "res" and 1 for "index".
     * Reordering it means changing the when branches as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("res", "index")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "res")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Onboarding").append(')')
    }

    override fun fromJson(reader: JsonReader): Onboarding {
        var res: String? = null
        var index: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> res = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("res", "res", reader)
                1 -> index = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
                -1 -> {
                    // When selectName finds no match it does not consume the name, so the name is
                    // skipped first and then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return Onboarding(res ?: throw Util.missingProperty("res", "res", reader),
            index ?: throw Util.missingProperty("index", "index", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Onboarding?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("res")
        stringAdapter.toJson(writer, value.res)
        writer.name("index")
        stringAdapter.toJson(writer, value.index)
        writer.endObject()
    }
}
