/*
 * Reads and writes Info as a JSON object with the keys category, title and texts, all three
 * required and non-null. A fixed options table lets fromJson map each key to an index and send its
 * value to the shared String or List<String> adapter. Info is built only after the whole object
 * has been read. toJson writes the same three keys back in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InfoJsonAdapter(moshi: Moshi) : JsonAdapter<Info>() {
    /**
     * The position of each name here is the index that selectName returns: category is 0, title is
     * 1 and texts is 2. Reordering these names means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "title",
        "texts")


    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "category")


    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "texts")

    override fun fromJson(reader: JsonReader): Info {
        reader.beginObject()
        var category: String? = null
        var title: String? = null
        var texts: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once. If a key appears twice, the last value
                // wins.
                0 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> texts = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("texts", "texts", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required keys are checked only once the object is closed. An absent category, title or
        // texts then throws rather than building a partial Info.
        reader.endObject()
        return Info(
            category = category ?: throw Util.missingProperty("category", "category",
                reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
            texts = texts ?: throw Util.missingProperty("texts", "texts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Info?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer,value.category)
        writer.name("title")
        stringAdapter.toJson(writer,value.title)
        writer.name("texts")
        listOfStringAdapter.toJson(writer,value.texts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Info)"
}
