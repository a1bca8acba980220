/*
 * Converts PathwayCoins to and from a JSON object with six required keys. fromJson matches each
 * key by its index in options. It reads the strings through one shared string adapter and the
 * coins object through whatever PathwayCoinsData adapter the given Moshi supplies. The result is
 * built only after the whole object is read. writeData mirrors this by writing the six keys in a
 * fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PathwayCoinsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PathwayCoins>() {
    /**
     * Each key's position here is the index that its when branch tests, from 0 for code to 5 for
     * imageUrl.
     */
    private val options = JsonReader.Options.of("code", "thumbnail", "coins", "title",
        "subtitle", "imageUrl")

    /**
     * One string adapter serves all five string fields, not only code.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Looks up whatever adapter the given Moshi instance has for PathwayCoinsData, and uses it
     * both to read and to write the nested coins object.
     */
    private val coinsDataAdapter: JsonAdapter<PathwayCoinsData> =
        moshi.adapter(PathwayCoinsData::class.java, emptySet(), "coins")

    override fun fromJson(reader: JsonReader): PathwayCoins {
        var coins: PathwayCoinsData? = null
        var code: String? = null
        var thumbnail: String? = null
        var title: String? = null
        var subtitle: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key overwrites the earlier value; a
            // null result from an adapter throws at once.
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                    reader)

                1 -> thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
                    "thumbnail", reader)

                2 -> coins = coinsDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coins",
                    "coins", reader)

                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                "title", reader)

                4 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
                    "subtitle", reader)

                5 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageUrl", "imageUrl", reader)

                -1 -> {
                    // Unknown keys are consumed together with their values, so the loop stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is required: if a key was never seen, its local stays null and building
        // throws a missing-property error that names it.
        val result = PathwayCoins(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
            coins = coins ?: throw Util.missingProperty("coins", "coins", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        )
        return result
    }

    override fun toJson(writer: JsonWriter, coins: PathwayCoins?): Unit = writeData(writer, coins)

    fun writeData(writer: JsonWriter, coins: PathwayCoins?) {
        // Writing null is refused with this exception instead of emitting a JSON null.
        if (coins == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, coins.code)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, coins.thumbnail)
        writer.name("coins")
        coinsDataAdapter.toJson(writer, coins.coins)
        writer.name("title")
        stringAdapter.toJson(writer, coins.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, coins.subtitle)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, coins.imageUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PathwayCoins").append(')')
    }
}
