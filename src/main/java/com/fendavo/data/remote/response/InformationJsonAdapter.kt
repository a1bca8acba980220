/*
 * Converts Information to and from a JSON object with the keys infoCategory, image, title, text
 * and texts. Only infoCategory goes through the non-null String adapter and is required. The other
 * four use nullable adapters, so they may be absent or explicitly null and end up null in the
 * result. fromJson skips unknown keys and builds the object after endObject, and toJson writes all
 * five keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InformationJsonAdapter(moshi: Moshi) : JsonAdapter<Information>() {
    /**
     * The position of each name here is the index that selectName returns, from 0 for infoCategory
     * to 4 for texts, and the when branches below rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("infoCategory", "image",
        "title", "text", "texts")


    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "infoCategory")


    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "image")


    private val listOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "texts")

    override fun fromJson(reader: JsonReader): Information {
        reader.beginObject()
        var infoCategory: String? = null
        var image: String? = null
        var title: String? = null
        var text: String? = null
        var texts: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> infoCategory = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("infoCategory", "infoCategory", reader)
                // There is no null check here, so a JSON null is stored as null. A repeated key
                // overwrites the earlier value, even when the new value is null.
                1 -> image = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> text = nullableStringAdapter.fromJson(reader)
                4 -> texts = listOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has already consumed the unmatched key, and skipValue then consumes
                    // its whole value, nested objects or arrays included, so the loop resumes at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Information(
            infoCategory = infoCategory ?: throw Util.missingProperty("infoCategory",
                "infoCategory", reader),
            image = image,
            title = title,
            text = text,
            texts = texts
        )
    }

    override fun toJson(writer: JsonWriter, value: Information?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("infoCategory")
        stringAdapter.toJson(writer,value.infoCategory)
        writer.name("image")
        // Null fields are written through the nullable adapter. Whether they appear as null or are
        // left out depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer,value.image)
        writer.name("title")
        nullableStringAdapter.toJson(writer,value.title)
        writer.name("text")
        nullableStringAdapter.toJson(writer,value.text)
        writer.name("texts")
        listOfStringAdapter.toJson(writer,value.texts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Information)"
}
