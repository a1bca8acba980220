/*
 * Converts PageTheme to and from JSON with Moshi. The constructor fetches one delegate adapter per
 * property from the given Moshi instance, so nested ThemeColor, ThemeGradient and ThemeImage
 * values are read and written by whatever adapters that Moshi holds for them. fromJson collects
 * keys in any order into locals and builds the object only after the closing brace is consumed,
 * while toJson writes the four keys back in a fixed order. Every property is optional, so no key
 * is required.
 */
package com.fendavo.data.remote.response.common

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** ktlint-disable */
@StabilityInferred(parameters = 0)
class PageThemeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PageTheme>() {
    /**
     * Key table for selectName: each name's position here is the index matched by the when
     * branches in fromJson, so reordering it means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("colors", "gradients", "images", "lottie")

    private val nullableListOfThemeColorAdapter: JsonAdapter<List<ThemeColor>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ThemeColor::class.java,
            ),
            emptySet(),
            "colors",
        )

    private val nullableListOfThemeGradientAdapter: JsonAdapter<List<ThemeGradient>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ThemeGradient::class.java,
            ),
            emptySet(),
            "gradients",
        )

    private val nullableListOfThemeImageAdapter: JsonAdapter<List<ThemeImage>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ThemeImage::class.java,
            ),
            emptySet(),
            "images",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "lottie",
        )

    override fun toString(): String = "GeneratedJsonAdapter(PageTheme)"

    /**
     * Missing keys leave their local null and a repeated key overwrites the earlier value. For
     * example, {"lottie":"a","lottie":"b","x":1} gives PageTheme(null, null, null, "b"), with x
     * skipped.
     */
    override fun fromJson(reader: JsonReader): PageTheme {
        var colors: List<ThemeColor>? = null
        var gradients: List<ThemeGradient>? = null
        var images: List<ThemeImage>? = null
        var lottie: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> colors = nullableListOfThemeColorAdapter.fromJson(reader)
                1 -> gradients = nullableListOfThemeGradientAdapter.fromJson(reader)
                2 -> images = nullableListOfThemeImageAdapter.fromJson(reader)
                3 -> lottie = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing is validated before construction, so an empty object {} yields a PageTheme whose
        // four properties are all null.
        return PageTheme(
            colors = colors,
            gradients = gradients,
            images = images,
            lottie = lottie,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PageTheme?,
    ) {
        // A null PageTheme is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are always written, even for null properties; whether a null value
        // reaches the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("colors")
        nullableListOfThemeColorAdapter.toJson(writer, value_.colors)
        writer.name("gradients")
        nullableListOfThemeGradientAdapter.toJson(writer, value_.gradients)
        writer.name("images")
        nullableListOfThemeImageAdapter.toJson(writer, value_.images)
        writer.name("lottie")
        nullableStringAdapter.toJson(writer, value_.lottie)
        writer.endObject()
    }
}
