/*
 * Converts InitiateOrderProduct to and from a JSON object with Moshi. fromJson reads the keys in
 * any order into local nullable variables and builds the object only after endObject. toJson
 * always writes all four keys in a fixed order. The field adapters are looked up once from the
 * Moshi instance when the adapter is constructed.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InitiateOrderProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InitiateOrderProduct>() {
    /**
     * The position of each name here is the number selectName returns, so it must match the when
     * branches in fromJson; reordering the names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "resId",
        "ctaLink", "subscriptionId")

    /**
     * This single adapter serves both _id and resId, and fromJson rejects a null result for either
     * key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val ctaLinkAdapter: JsonAdapter<CTALink> = moshi.adapter(CTALink::class.java,
        emptySet(), "ctaLink")

    private val subscriptionIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "subscriptionId")

    override fun fromJson(reader: JsonReader): InitiateOrderProduct {
        var id: String? = null
        var resId: String? = null
        var ctaLink: CTALink? = null
        var subscriptionId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for _id or resId throws here, while a missing key throws
                // later through missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
                    reader)
                1 -> resId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resId",
                    "resId", reader)
                // ctaLink and subscriptionId accept a JSON null and stay null when their key is
                // absent.
                2 -> ctaLink = ctaLinkAdapter.fromJson(reader)
                3 -> subscriptionId = subscriptionIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InitiateOrderProduct(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                resId = resId ?: throw Util.missingProperty("resId", "resId", reader),
                ctaLink = ctaLink,
                subscriptionId = subscriptionId
        )
    }

    override fun toJson(writer: JsonWriter, value_: InitiateOrderProduct?) {
        if (value_ == null) {
            // Writing a null is left to a nullSafe() wrapper around this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("resId")
        stringAdapter.toJson(writer, value_.resId)
        writer.name("ctaLink")
        ctaLinkAdapter.toJson(writer, value_.ctaLink)
        writer.name("subscriptionId")
        subscriptionIdAdapter.toJson(writer, value_.subscriptionId)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("InitiateOrderProduct").append(')')
    }
}
