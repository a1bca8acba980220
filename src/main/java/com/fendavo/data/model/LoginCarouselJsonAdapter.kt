/*
 * Converts one LoginCarousel to and from a JSON object with the keys title, subTitle, imgUrl and
 * titleColor. Reading stores each key in a nullable local as it appears, in any order, and
 * discards keys that are not in the options list. After the closing brace it checks that all four
 * keys were seen. The three string fields share one string adapter, and titleColor uses a
 * list-of-string adapter; both come from Moshi when the adapter is built. Writing emits the four
 * keys in a fixed order.
 */
package com.fendavo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated Json Adapter
 * */
class LoginCarouselJsonAdapter(moshi: Moshi) : JsonAdapter<LoginCarousel>() {
    /**
     * The indices 0 to 3 that selectName returns follow this order, so they must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "subTitle",
        "imgUrl",
        "titleColor"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "title"
    )
    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "titleColor"
    )

    /**
     * Reads a json object from the supplied reader
     * */
    override fun fromJson(reader: JsonReader): LoginCarousel {
        // A null here means the key has not been seen yet, and the same null later shows that the
        // key is missing.
        var title: String? = null
        var subTitle: String? = null
        var imgUrl: String? = null
        var titleColor: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the name is not among the options, so the name and its whole value, even a
            // nested array, are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Example: {"title": null} throws here as an unexpected null, while leaving
                    // out title throws missingProperty further down.
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    subTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subTitle", "subTitle", reader)
                }
                2 -> {
                    imgUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imgUrl", "imgUrl", reader)
                }
                3 -> {
                    titleColor = listAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("titleColor", "titleColor", reader)
                }
            }
        }
        reader.endObject()
        // Example: an object with title, subTitle and imgUrl but no titleColor finishes the loop,
        // then fails on titleColor with missingProperty.
        return LoginCarousel(
            title = title
                ?: throw Util.missingProperty("title", "title", reader),
            subTitle = subTitle
                ?: throw Util.missingProperty("subTitle", "subTitle", reader),
            imgUrl = imgUrl
                ?: throw Util.missingProperty("imgUrl", "imgUrl", reader),
            titleColor = titleColor
                ?: throw Util.missingProperty("titleColor", "titleColor", reader)
        )
    }

    /**
     * @see [JsonAdapter.toString]
     * */
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"LoginCarousel"})"
    }

    /**
     * @see [JsonAdapter.toJson]
     * */
    override fun toJson(writer: JsonWriter, value_: LoginCarousel?) {
        // A null value cannot be written as an object, so callers that need null output must wrap
        // this adapter with nullSafe.
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subTitle")
        stringAdapter.toJson(writer, value_.subTitle)
        writer.name("imgUrl")
        stringAdapter.toJson(writer, value_.imgUrl)
        writer.name("titleColor")
        listAdapter.toJson(writer, value_.titleColor)
        writer.endObject()
    }

}
