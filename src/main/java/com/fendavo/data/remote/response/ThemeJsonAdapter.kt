/*
 * Maps a Theme to and from a JSON object whose single required key, "colors", holds an array of
 * ThemeColors objects. The list adapter is built from a parameterized List<ThemeColors> type, so
 * each array element is read and written through the adapter Moshi resolves for ThemeColors.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ThemeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Theme>() {
    private val options: JsonReader.Options = JsonReader.Options.of("colors")

    private val listOfThemeColorsAdapter: JsonAdapter<List<ThemeColors>> =
            moshi.adapter<List<ThemeColors>>(Types.newParameterizedType(List::class.java,
            ThemeColors::class.java), emptySet(), "colors")

    public override fun fromJson(reader: JsonReader): Theme {
        var colors: List<ThemeColors>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array yields an empty list and is accepted. Only a JSON null or a
                    // missing "colors" key makes parsing fail.
                    colors = listOfThemeColorsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("colors", "colors", reader)
                }
                -1 -> {
                    // Keys other than "colors" are dropped, so extra fields in the object do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Theme(
            colors = colors ?: throw Util.missingProperty("colors", "colors", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Theme?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("colors")
        listOfThemeColorsAdapter.toJson(writer, value_.colors)
        writer.endObject()
    }

    /**
     * 27 is 21 for the prefix, plus 5 for "Theme", plus 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(27) {
            append("GeneratedJsonAdapter(").append("Theme").append(')')
        }
}
