/*
 * Reads and writes BannerData as a JSON object with the keys "where", "what" and "which". It hands
 * the first two keys to the adapters that the Moshi instance supplies for WhereType and WhatType.
 * fromJson holds each value in a nullable local, skips unknown keys and checks for missing keys
 * only after endObject, so it accepts any key order. toJson emits the three keys in the fixed
 * order where, what, which.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(
    ExperimentalStdlibApi::class,
    ExperimentalStdlibApi::class,
)
public class BannerDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerData>() {
    /**
     * selectName maps these names to 0, 1 and 2 in this order, and the when branches in fromJson
     * depend on that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("where", "what", "which")

    private val whereAdapter: JsonAdapter<WhereType> = moshi.adapter(WhereType::class.java, emptySet(), "where")

    private val whatAdapter: JsonAdapter<WhatType> = moshi.adapter(WhatType::class.java, emptySet(), "what")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "which")

    override fun toString(): String =
        buildString(32) {
            append("GeneratedJsonAdapter(").append("BannerData").append(')')
        }

    /**
     * An explicit JSON null for any key fails at once with unexpectedNull. A key that never
     * appears fails after the object is closed, with missingProperty. For example, an object
     * holding only "where" and "what" throws for "which".
     */
    override fun fromJson(reader: JsonReader): BannerData {
        var where: WhereType? = null
        var what: WhatType? = null
        var which: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    where =
                        whereAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("where_", "where", reader)

                1 ->
                    what =
                        whatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("what", "what", reader)

                2 ->
                    which =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("which", "which", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BannerData(
            where = where ?: throw Util.missingProperty("where_", "where", reader),
            what = what ?: throw Util.missingProperty("what", "what", reader),
            which = which ?: throw Util.missingProperty("which", "which", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BannerData?,
    ) {
        // This method throws on null instead of writing JSON null. Wrapping the adapter with
        // nullSafe() is what lets a null BannerData be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("where")
        whereAdapter.toJson(writer, value.where)
        writer.name("what")
        whatAdapter.toJson(writer, value.what)
        writer.name("which")
        stringAdapter.toJson(writer, value.which)
        writer.endObject()
    }
}
