/*
 * Converts between a JSON object holding player and native and a VimeoData value, with both keys
 * required. fromJson walks the object one key at a time, matching names against options and
 * decoding each value with that field's adapter, while toJson writes both keys in fixed order.
 * Both delegate adapters come from the Moshi instance given to the constructor and are reused on
 * every call.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING", "DEPRECATION")
class VimeoDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VimeoData>() {


    private val options: JsonReader.Options = JsonReader.Options.of("player", "native")


    private val playerAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "player")
    
    private val nativeAdapter: JsonAdapter<Native> = moshi.adapter(Native::class.java, emptySet(),
        "native")

    override fun fromJson(reader: JsonReader): VimeoData {
        var player: String? = null
        var native: Native? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once; a key that never appears is caught only after
                // endObject.
                0 -> player = playerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player",
                    "player", reader)
                1 -> native = nativeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("native",
                    "native", reader)
                -1 -> {
                    // Unmatched keys are skipped together with their whole value, nested or not,
                    // so parsing resumes at the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        return VimeoData (
        player = player ?: throw Util.missingProperty("player", "player", reader),
        native = native ?: throw Util.missingProperty("native", "native", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VimeoData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("player")
        playerAdapter.toJson(writer, value.player)
        writer.name("native")
        nativeAdapter.toJson(writer, value.native)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("VimeoData").append(')')
    }
}
