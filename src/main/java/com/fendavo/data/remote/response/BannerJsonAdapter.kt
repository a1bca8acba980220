/*
 * Converts Banner to and from a JSON object with ten keys. The three required strings share
 * stringAdapter, and a null result from it is turned into an error. The seven optional fields are
 * stored as their adapters return them, so a null or absent value stays null. fromJson reads keys
 * in any order into locals and builds the Banner only after endObject. toJson writes every key
 * name in the declared order and passes null optional values on to their adapters.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(
    ExperimentalStdlibApi::class,
    ExperimentalStdlibApi::class,
)
public class BannerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Banner>() {
    /**
     * Indices 0 to 9 follow this list. Reordering the list means the when branches in fromJson
     * must be changed to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "_id",
            "action",
            "category",
            "background",
            "title",
            "subTitle",
            "icon",
            "link",
            "deeplink",
            "bannerRes",
        )

    /**
     * This adapter serves "_id", "action" and "category". A JSON null read through it comes back
     * as null, and fromJson turns that null into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The List<String> type is built at runtime because a plain Java class literal cannot carry
     * the element type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "background",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * fromJson stores the result of this adapter without a null check, so a null result leaves
     * deeplink null.
     */
    private val ctaLinkAdapter: JsonAdapter<CTALink?> = moshi.adapter(CTALink::class.java, emptySet(), "deeplink")

    override fun toString(): String =
        buildString(28) {
            append("GeneratedJsonAdapter(").append("Banner").append(')')
        }

    /**
     * Example: {"_id":"7","action":"open","category":"home","title":null} gives a Banner with
     * title null and every other optional field null. Dropping "category" from that input makes
     * the method throw missingProperty for "category".
     */
    override fun fromJson(reader: JsonReader): Banner {
        var id: String? = null
        var action: String? = null
        var category: String? = null
        var background: List<String>? = null
        var title: String? = null
        var subTitle: String? = null
        var icon: String? = null
        var link: String? = null
        var deeplink: CTALink? = null
        var bannerRes: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "_id", reader)

                1 ->
                    action =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("action", "action", reader)

                2 ->
                    category =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("category", "category", reader)

                // Optional fields are assigned without a null check, so an explicit JSON null and
                // an absent key both end as null.
                3 -> background = listOfStringAdapter.fromJson(reader)
                4 -> title = nullableStringAdapter.fromJson(reader)
                5 -> subTitle = nullableStringAdapter.fromJson(reader)
                6 -> icon = nullableStringAdapter.fromJson(reader)
                7 -> link = nullableStringAdapter.fromJson(reader)
                8 -> deeplink = ctaLinkAdapter.fromJson(reader)
                9 -> bannerRes = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These elvis checks run only after the whole object has been consumed. A missing required
        // key is therefore reported after the closing brace has been read.
        return Banner(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader),
            category = category ?: throw Util.missingProperty("category", "category", reader),
            background = background,
            title = title,
            subTitle = subTitle,
            icon = icon,
            link = link,
            deeplink = deeplink,
            bannerRes = bannerRes,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Banner?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("background")
        listOfStringAdapter.toJson(writer, value.background)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subTitle")
        nullableStringAdapter.toJson(writer, value.subTitle)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("deeplink")
        ctaLinkAdapter.toJson(writer, value.deeplink)
        writer.name("bannerRes")
        nullableStringAdapter.toJson(writer, value.bannerRes)
        writer.endObject()
    }
}
