/*
 * Reads and writes CommoditySalesInfoData as a JSON object with the required keys commodityId and
 * salesInfo. Each key's value goes through its own adapter, built once from the supplied Moshi.
 * fromJson gathers values while scanning and validates them only after endObject, and toJson
 * writes both keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CommoditySalesInfoDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CommoditySalesInfoData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("commodityId", "salesInfo")
    private val commodityIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "commodityId")
    /**
     * The adapter is requested for the parameterized type List<SalesInfo>, so each array element
     * is decoded as SalesInfo.
     */
    private val salesInfoAdapter: JsonAdapter<List<SalesInfo>> =
            moshi.adapter<List<SalesInfo>>(Types.newParameterizedType(List::class.java,
            SalesInfo::class.java), emptySet(), "salesInfo")

    override fun fromJson(reader: JsonReader): CommoditySalesInfoData {
        var commodityId: String? = null
        var salesInfo: List<SalesInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null decoded value stops parsing with unexpectedNull; a repeated key keeps its
                // last value.
                0 -> commodityId = commodityIdAdapter.fromJson(reader) ?: throw unexpectedNull("commodityId",
                        "commodityId", reader)
                1 -> salesInfo = salesInfoAdapter.fromJson(reader) ?: throw unexpectedNull("salesInfo",
                        "salesInfo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {"commodityId":"a"} parses but fails here with missingProperty for
        // salesInfo.
        return CommoditySalesInfoData(
                commodityId = commodityId ?: throw missingProperty("commodityId", "commodityId", reader),
                salesInfo = salesInfo ?: throw missingProperty("salesInfo", "salesInfo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CommoditySalesInfoData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("commodityId")
        commodityIdAdapter.toJson(writer, value.commodityId)
        writer.name("salesInfo")
        salesInfoAdapter.toJson(writer, value.salesInfo)
        writer.endObject()
    }

    /**
     * 44 matches the built string: 21 prefix characters, 22 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(44) { 
        append("GeneratedJsonAdapter(").append("CommoditySalesInfoData").append(')')
    }
}
