/*
 * Reads and writes OnboardingResult as a JSON object holding two required strings, thumbnail and
 * btnText, both handled by one String adapter. Unknown keys are skipped, and a null or absent
 * value for either field throws.
 */
package com.fendavo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnboardingResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OnboardingResult>() {

    /**
     * Index 0 maps to thumbnail and 1 to btnText in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("thumbnail", "btnText")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "thumbnail")

    override fun toString(): String =
            buildString(38) { append("GeneratedJsonAdapter(").append("OnboardingResult").append(')') }

    /**
     * Writes thumbnail before btnText; a null value is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: OnboardingResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)
        writer.name("btnText")
        stringAdapter.toJson(writer, value_.btnText)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OnboardingResult {
        var thumbnail: String? = null
        var btnText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws immediately; a missing key is only detected after the
                // whole object has been read.
                0 -> thumbnail = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                1 -> btnText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("btnText", "btnText", reader)
            }
        }
        reader.endObject()
        // Reached after endObject, so a key repeated in the input keeps its last value.
        return OnboardingResult(
            thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
            btnText = btnText ?: throw Util.missingProperty("btnText", "btnText", reader)
        )
    }
}
