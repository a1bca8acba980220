/*
 * Converts a playstack card between a JSON object and PlaystackCard, using the keys "_id",
 * "image", "action", "style", "title", "res" and "html". The constructor fetches its delegate
 * adapters from Moshi once. fromJson streams the object, keeps each key's value in a nullable
 * local, and checks only after the closing brace that every required field arrived. The nested
 * "style" object goes through the adapter Moshi supplies for PlaystackCardStyle. toJson writes all
 * seven keys in the fixed order above.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaystackCardJsonAdapter(moshi: Moshi) : JsonAdapter<PlaystackCard>() {
    /**
     * Each name's position here is the branch number returned by selectName in fromJson, so
     * reordering these names means renumbering the when cases to match.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("_id", "image", "action", "style", "title", "res", "html")
    /**
     * One non-null String adapter serves all five required string fields, not only the id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")
    private val styleAdapter: JsonAdapter<PlaystackCardStyle> =
            moshi.adapter(PlaystackCardStyle::class.java, emptySet(), "style")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "res")

    override fun fromJson(reader: JsonReader): PlaystackCard {
        var id: String? = null
        var image: String? = null
        var action: String? = null
        var style: PlaystackCardStyle? = null
        var title: String? = null
        var res: String? = null
        var html: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"_id":"a","_id":"b"} ends with id
            // "b".
            when (reader.selectName(options)) {
                // JSON key "_id" fills the property id. An explicit null throws here at once,
                // while a missing key is caught only after endObject.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "_id", reader)
                1 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                        "image", reader)
                2 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                        "action", reader)
                3 -> style = styleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style",
                        "style", reader)
                4 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                // res and html accept explicit null and stay null when absent, so the constructor
                // call below does not check them.
                5 -> res = nullableStringAdapter.fromJson(reader)
                6 -> html = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so both the name and its whole
                    // value, nested objects included, are consumed before the loop asks hasNext
                    // again.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in argument order, so an object missing both "_id" and
        // "title" reports id.
        return PlaystackCard(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                action = action ?: throw Util.missingProperty("action", "action", reader),
                style = style ?: throw Util.missingProperty("style", "style", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                res = res,
                html = html
        )
    }

    override fun toJson(writer: JsonWriter, value: PlaystackCard?) {
        // A null card is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("style")
        styleAdapter.toJson(writer, value.style)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("res")
        nullableStringAdapter.toJson(writer, value.res)
        writer.name("html")
        nullableStringAdapter.toJson(writer, value.html)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PlaystackCard)"
    }
}
