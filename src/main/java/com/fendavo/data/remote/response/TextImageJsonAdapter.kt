/*
 * Converts between a JSON object with the string keys "category" and "res" and a TextImage, using
 * one shared Moshi string adapter for both fields. fromJson loops over the keys in any order,
 * keeps the last value seen for each key, and builds TextImage only after the closing brace, so
 * both keys are required; toJson writes category first, then res.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TextImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TextImage>() {
    /**
     * Key order here fixes the indices that selectName returns: 0 for "category", 1 for "res", and
     * -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "res")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "category")

    public override fun fromJson(reader: JsonReader): TextImage {
        var category: String? = null
        var res: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here at once instead of falling through to the
                    // missing-property check after the loop.
                    category = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("category", "category", reader)
                }
                1 -> {
                    res = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("res", "res", reader)
                }
                -1 -> {
                    // Unknown keys are consumed as name and value together, so the loop stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TextImage(
            category = category ?: throw Util.missingProperty("category", "category", reader),
            res = res ?: throw Util.missingProperty("res", "res", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TextImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("res")
        stringAdapter.toJson(writer, value_.res)
        writer.endObject()
    }

    /**
     * Capacity 31 is the 21 characters of the prefix, plus 9 for "TextImage", plus 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("TextImage").append(')')
        }
}
