/*
 * Converts CommodityProduct to and from a JSON object. The delegate adapter for each value type is
 * looked up once from the Moshi instance at construction and then reused. One string adapter is
 * shared by id, resId and category, and one nullable string adapter is shared by title and
 * thumbnail. fromJson collects fields into local nullables while it scans the keys, then checks
 * the required fields when the object ends. toJson writes all eight keys in declaration order.
 */
package com.fendavo.data.remote.response.common

import com.fendavo.data.remote.response.CTALink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CommodityProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommodityProduct>() {
    /**
     * Indices 0 to 7 follow this order and must match the when branches in fromJson. The id
     * property is keyed here as _id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "resId",
        "category",
        "price",
        "subscriptions",
        "title",
        "thumbnail",
        "ctaLink"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )
    private val priceAdapter: JsonAdapter<CommodityProductPrice> = moshi.adapter(
        CommodityProductPrice::class.java,
        emptySet(),
        "price"
    )
    /**
     * Types.newParameterizedType builds List<CommodityProductSubscription>, so Moshi supplies a
     * list adapter that decodes each element with the subscription type's adapter.
     */
    private val subscriptionsAdapter: JsonAdapter<List<CommodityProductSubscription>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CommodityProductSubscription::class.java
            ),
            emptySet(),
            "subscriptions"
        )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )
    private val ctaLinkAdapter: JsonAdapter<CTALink?> = moshi.adapter(
        CTALink::class.java,
        emptySet(),
        "ctaLink"
    )

    override fun fromJson(reader: JsonReader): CommodityProduct {
        reader.beginObject()
        var id: String? = null
        var resId: String? = null
        var category: String? = null
        var price: CommodityProductPrice? = null
        var subscriptions: List<CommodityProductSubscription>? = null
        var title: String? = null
        var thumbnail: String? = null
        var ctaLink: CTALink? = null

        while (reader.hasNext()) {
            // An unknown key (-1) is skipped along with its value, and a repeated key overwrites
            // the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A required field throws on an explicit JSON null. The error names both the
                // property, id, and the JSON key, _id.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> resId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resId", "resId", reader)
                2 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                3 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                // Optional fields accept null and stay null when their key is absent.
                4 -> subscriptions = subscriptionsAdapter.fromJson(reader)
                5 -> title = nullableStringAdapter.fromJson(reader)
                6 -> thumbnail = nullableStringAdapter.fromJson(reader)
                7 -> ctaLink = ctaLinkAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // An absent required key throws here, after the whole object has been read. For example,
        // an object that has every key except price fails and names price.
        return CommodityProduct(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            resId = resId ?: throw Util.missingProperty("resId", "resId", reader),
            category = category ?: throw Util.missingProperty("category", "category", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            subscriptions = subscriptions,
            title = title,
            thumbnail = thumbnail,
            ctaLink = ctaLink
        )
    }

    /**
     * Nullable properties are still named here and passed to their adapters even when they are
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: CommodityProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("resId")
        stringAdapter.toJson(writer, value_.resId)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.name("subscriptions")
        subscriptionsAdapter.toJson(writer, value_.subscriptions)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value_.thumbnail)
        writer.name("ctaLink")
        ctaLinkAdapter.toJson(writer, value_.ctaLink)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CommodityProduct" + ')'
    }
}
