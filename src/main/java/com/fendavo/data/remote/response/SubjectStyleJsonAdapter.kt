/*
 * Converts SubjectStyle to and from a JSON object with the keys background, btnColor and txtColor,
 * and all three are required and non-null. fromJson matches keys by their index in the options
 * table and stores the values in local variables. It builds the SubjectStyle only after the object
 * ends. toJson writes the three keys in a fixed order through one shared string adapter.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Binds [SubjectStyle] to JSON by delegating each color string to Moshi's built-in string adapter.
 */
class SubjectStyleJsonAdapter(moshi: Moshi) : JsonAdapter<SubjectStyle>() {

    /**
     * selectName returns 0, 1 or 2 according to a key's position in this list, matching the when
     * branches in fromJson, and returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("background", "btnColor", "txtColor")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "background")

    /** Serializes a [SubjectStyle] into JSON by emitting each color field. */
    override fun toJson(writer: JsonWriter, style: SubjectStyle?) {
        if (style == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("background"); stringAdapter.toJson(writer, style.background)
        writer.name("btnColor"); stringAdapter.toJson(writer, style.btnColor)
        writer.name("txtColor"); stringAdapter.toJson(writer, style.txtColor)
        writer.endObject()
    }

    /** Parses a JSON object into a [SubjectStyle], rejecting null or missing colors. */
    override fun fromJson(reader: JsonReader): SubjectStyle? {
        var background: String? = null
        var btnColor: String? = null
        var txtColor: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a color throws at once instead of waiting for the checks after
                // the loop.
                0 -> background = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("background", "background", reader)
                1 -> btnColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("btnColor", "btnColor", reader)
                2 -> txtColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("txtColor", "txtColor", reader)
                -1 -> {
                    // Keys that are not in options are skipped together with their values, so
                    // extra fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Keys that never appeared are reported here. For example,
        // {"background":"x","txtColor":"y"} passes the background check and fails on btnColor.
        return SubjectStyle(
            background ?: throw Util.missingProperty("background", "background", reader),
            btnColor ?: throw Util.missingProperty("btnColor", "btnColor", reader),
            txtColor ?: throw Util.missingProperty("txtColor", "txtColor", reader)
        )
    }

    /** Describes this adapter using Moshi's generated-adapter label. */
    override fun toString(): String = buildString(34) {
        // The capacity of 34 is 21 prefix characters, plus 12 for SubjectStyle, plus the closing
        // parenthesis.
        append("GeneratedJsonAdapter(").append("SubjectStyle").append(')')
    }
}
