/*
 * Converts CommodityFeaturesData to and from a JSON object with the keys commodityId, features and
 * theme. The field adapters are resolved from the given Moshi once, at construction, and reused on
 * every call. fromJson walks the object once and hands each matched value to its field's adapter,
 * then builds the data class; toJson writes the three keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.Information
import com.fendavo.data.remote.response.common.PageTheme
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CommodityFeaturesDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CommodityFeaturesData>() {
    /**
     * selectName returns a key's position in this list, so this order must match the 0, 1 and 2
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("commodityId", "features", "theme")
    private val commodityIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "commodityId")
    private val featuresAdapter: JsonAdapter<List<Information>> =
            moshi.adapter<List<Information>>(Types.newParameterizedType(List::class.java,
            Information::class.java), emptySet(), "features")
    private val themeAdapter: JsonAdapter<PageTheme> = moshi.adapter<PageTheme>(PageTheme::class.java,
            emptySet(), "theme")

    override fun fromJson(reader: JsonReader): CommodityFeaturesData {
        var commodityId: String? = null
        var features: List<Information>? = null
        var theme: PageTheme? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read again, and its later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> commodityId = commodityIdAdapter.fromJson(reader) ?: throw unexpectedNull("commodityId",
                        "commodityId", reader)
                1 -> features = featuresAdapter.fromJson(reader) ?: throw unexpectedNull("features",
                        "features", reader)
                // theme has no null check: a null from the adapter and an absent key both leave
                // theme null, which the data class accepts.
                2 -> theme = themeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only here, after the whole object is read, so an absent
        // commodityId or features fails with missingProperty.
        return CommodityFeaturesData(
                commodityId = commodityId ?: throw missingProperty("commodityId", "commodityId", reader),
                features = features ?: throw missingProperty("features", "features", reader),
                theme = theme
        )
    }

    override fun toJson(writer: JsonWriter, value: CommodityFeaturesData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("commodityId")
        commodityIdAdapter.toJson(writer, value.commodityId)
        writer.name("features")
        featuresAdapter.toJson(writer, value.features)
        writer.name("theme")
        themeAdapter.toJson(writer, value.theme)
        writer.endObject()
    }

    /**
     * 43 is the exact length: 21 characters for the prefix, 21 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) { 
        append("GeneratedJsonAdapter(").append("CommodityFeaturesData").append(')')
    }
}
