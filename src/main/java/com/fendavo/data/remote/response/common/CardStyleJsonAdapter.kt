/*
 * Converts CardStyle to and from a JSON object keyed background, textColor, ribbon and highlight,
 * with background mapped to backgroundColors. fromJson collects each recognised key into a
 * nullable local, skips unknown keys along with their values, and builds the CardStyle after the
 * object ends, so input key order is free. Ribbon is the only optional property: it may be null or
 * absent, while the other three must be present and non-null. toJson writes all four keys in a
 * fixed order, ribbon included.
 */
package com.fendavo.data.remote.response.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CardStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<CardStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "background",
        "textColor",
        "ribbon",
        "highlight"
    )

    /**
     * Asks for the parameterized type List<String> so that the returned adapter decodes each array
     * element as a String.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "backgroundColors"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "textColor")

    private val ribbonAdapter: JsonAdapter<Ribbon?> =
        moshi.adapter(Ribbon::class.java, emptySet(), "ribbon")

    private val highlightAdapter: JsonAdapter<Highlight> =
        moshi.adapter(Highlight::class.java, emptySet(), "highlight")

    override fun toString(): String {
        // 31 is the exact length of the result: 21 for GeneratedJsonAdapter(, 9 for CardStyle and
        // 1 for the closing parenthesis.
        val sb = StringBuilder(
            31
        )
        sb.append("GeneratedJsonAdapter(").append("CardStyle").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): CardStyle {
        var backgroundColors: List<String>? = null
        var textColor: String? = null
        var ribbon: Ribbon? = null
        var highlight: Highlight? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> backgroundColors =
                    listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "backgroundColors", "background", reader
                    )
                1 -> textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "textColor", "textColor", reader
                )
                // There is no null check here: a JSON null and a missing ribbon key both leave
                // ribbon null, and the constructor accepts that.
                2 -> ribbon = ribbonAdapter.fromJson(reader)
                3 -> highlight = highlightAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "highlight", "highlight", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName discards the unknown key and skipValue then
                    // consumes its whole value, nested objects or arrays included, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CardStyle(
            backgroundColors = backgroundColors
                ?: throw Util.missingProperty("backgroundColors", "background", reader),
            textColor = textColor
                ?: throw Util.missingProperty("textColor", "textColor", reader),
            ribbon = ribbon,
            highlight = highlight
                ?: throw Util.missingProperty("highlight", "highlight", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("background")
        listOfStringAdapter.toJson(writer, value_.backgroundColors)
        writer.name("textColor")
        stringAdapter.toJson(writer, value_.textColor)
        writer.name("ribbon")
        ribbonAdapter.toJson(writer, value_.ribbon)
        writer.name("highlight")
        highlightAdapter.toJson(writer, value_.highlight)
        writer.endObject()
    }
}
